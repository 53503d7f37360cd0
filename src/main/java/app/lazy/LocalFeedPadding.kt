package app.lazy

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The room a feed leaves under its last item (for a bar drawn over it); none unless provided. */
val LocalFeedPadding = compositionLocalOf<Dp> { 0.dp }

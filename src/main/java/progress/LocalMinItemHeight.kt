package progress

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The least height a list's loading item takes (its callers size the spinner item by it). */
val LocalMinItemHeight = compositionLocalOf<Dp> { 100.dp }

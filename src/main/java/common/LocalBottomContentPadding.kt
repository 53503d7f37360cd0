package common

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Room a scrolling list leaves at its end for what covers the bottom of the screen (a bar, a button). */
val LocalBottomContentPadding = compositionLocalOf<Dp> { 0.dp }

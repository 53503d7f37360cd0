package components

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of a bar laid over the bottom of the screen, which lists leave free below their end. */
val LocalBottomBarHeight = compositionLocalOf<Dp> { 0.dp }

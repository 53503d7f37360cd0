package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of an icon button in a top bar. */
val TopBarIconSize: Dp = 32.dp

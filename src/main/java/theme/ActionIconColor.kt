package theme

import androidx.compose.ui.graphics.Color

/** Tint of the icon on a swipe action's coloured background. */
val ActionIconColor = Color.White

package app.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** [light] in the light theme, [dark] in the dark one. */
@Composable
fun themedColor(light: Color, dark: Color): Color = util.themedColor(light, dark)

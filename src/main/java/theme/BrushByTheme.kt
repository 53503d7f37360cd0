package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import util.themedColor

/** This color in the dark theme, [light] in the light one. */
@Composable
fun Color.brushByTheme(light: Color): Color = themedColor(light, this)

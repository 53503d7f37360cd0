package app.color

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme2.themedColor

/** This color in the light theme, [dark] in the dark one. */
@Composable
@ReadOnlyComposable
fun Color.themed(dark: Color): Color = themedColor(this, dark)

package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme2.themedColor

/** The light or the dark colour of a pair, by the enclosing theme. */
object Colores {
    @Composable
    @ReadOnlyComposable
    fun themed(light: Color, dark: Color): Color = themedColor(light, dark)
}

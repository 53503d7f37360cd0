package app.ui.progress

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.themedColor

val strokeWidth: Dp = 2.dp
val indicatorSize: Dp = 20.dp

/**
 * The app's determinate spinner: [value] from 0 to 1, 20dp, the accent over a light or dark track.
 */
@Composable
fun CircularProgressIndicator(value: Float, modifier: Modifier = Modifier) {
    val defaultColor = themedColor(StatusPalette.warning, StatusPalette.error)
    val defaultBackgroundColor = themedColor(GrayPalette.light, GrayPalette.dark)
    CircularProgressIndicator(
        progress = value,
        modifier = modifier.size(indicatorSize),
        color = defaultColor,
        strokeWidth = strokeWidth,
        backgroundColor = defaultBackgroundColor,
    )
}

/** The same spinner for a percentage [progress] (0 to 100) in the given [color]. */
@Composable
fun CircularProgress(progress: Int, color: Color, modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        progress = progress / 100f,
        modifier = modifier.size(indicatorSize),
        color = color,
        strokeWidth = strokeWidth,
        backgroundColor = themedColor(GrayPalette.light, GrayPalette.dark),
    )
}

package app.theme2

import androidx.compose.ui.graphics.Color

object LightPalette {
    val surface = Color(4292617766L)
    val surfaceVariant = Color(4294785337L)
    val outline = Color(4294888138L)
    // Not read by the callers of this palette.
    private val unused = Color(4294698726L)
}

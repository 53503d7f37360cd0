package app.theme2

import androidx.compose.ui.graphics.Color

object DarkPalette {
    // The tint of a retruthed truth's retruth button in the dark theme.
    val dravaTiaDark: Color get() = StatusPalette.successVariant
    val surface = Color(4281715952L)
    val surfaceVariant = Color(4281331404L)
    // Not read by the callers of this palette.
    private val unused = Color(4278658079L)
    val outline = Color(4294948449L)
    // The accent of an active action (a retruthed event's retruth button) in the dark theme.
    val accent: Color get() = AccentPalette.accent
}

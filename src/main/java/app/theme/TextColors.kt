package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

// The text colours and font of a truth's lines (the replied-to line), as light/dark pairs to pass
// to themedColor. Written from their callers: the first commit names them nowhere else.

/** The colour of a line's plain text. */
object PrimaryTextColor {
    val light: Color = Color(0xFF0E0E16)
    val dark: Color = Color(0xFFFFFFFF)
}

/** The colour of a link in a line (an account's name). */
object LinkTextColor {
    val light: Color = Color(0xFF5448EE)
    val dark: Color = Color(0xFF9C95FF)
}

/** The app's text font. */
val appFontFamily: FontFamily = FontFamily.Default

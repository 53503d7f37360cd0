package app.common.theme

import androidx.compose.ui.graphics.Color

/** The brand colour in the light and the dark theme (a focused field's border, the cursor). */
object BrandColors {
    val LightTheme = Color(0xFF5448EE)
    val DarkTheme = Color(0xFF818CF8)
    // A group's role badge (its details bar) names the pair so.
    val light get() = LightTheme
    val dark get() = DarkTheme
}

/** The neutral grey in the light and the dark theme (an unfocused field's border). */
object GrayColors {
    val LightTheme = Color(0xFFD1D5DB)
    val DarkTheme = Color(0xFF4B5563)
    /** A round icon's background (the pending requests row's). */
    val surfaceLight = Color(0xFFF3F4F6)
    val surfaceDark = Color(0xFF374151)
    val iconLight = Color(0xFF4B5563)
    val iconDark = Color(0xFFD1D5DB)
    // A group's details bar: its visibility label's text on the light and the dark theme.
    val light get() = iconLight
    val dark get() = iconDark
}

package app.compose.theme.colors

import androidx.compose.ui.graphics.Color

/** The colour of a plain action, in the light and the dark theme. */
object ContentColors {
    val Light = Color(0xFF14171A)
    val Dark = Color(0xFFF5F8FA)
    val primaryLight: Color get() = Light
    val primaryDark: Color get() = Dark
    /** A plain action's colour on the light theme (the accounts screen's rows). */
    val primary: Color get() = Light
    /** An accent on the dark theme (the accounts screen's current-account check). */
    val accentDark = Color(0xFF1D9BF0)
    /** Secondary content (a row's chevron), readable on both themes. */
    val secondary = Color(0xFF8899A6)
}

/** The colour of a destructive action (delete), in the light and the dark theme. */
object DestructiveColors {
    val Light = Color(0xFFD32F2F)
    val Dark = Color(0xFFEF5350)
}

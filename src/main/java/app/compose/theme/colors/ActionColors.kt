package app.compose.theme.colors

import androidx.compose.ui.graphics.Color

/** The colour of a plain action, in the light and the dark theme. */
object ContentColors {
    val Light = Color(0xFF14171A)
    val Dark = Color(0xFFF5F8FA)
    val primaryLight: Color get() = Light
    val primaryDark: Color get() = Dark
    /** Secondary content (a row's chevron), readable on both themes. */
    val secondary = Color(0xFF8899A6)
}

/** The colour of a destructive action (delete), in the light and the dark theme. */
object DestructiveColors {
    val Light = Color(0xFFD32F2F)
    val Dark = Color(0xFFEF5350)
}

package app.compose.theme.colors

import androidx.compose.ui.graphics.Color

/** The colour of a plain action, in the light and the dark theme. */
object ContentColors {
    val Light = Color(0xFF14171A)
    val Dark = Color(0xFFF5F8FA)
}

/** The colour of a destructive action (delete), in the light and the dark theme. */
object DestructiveColors {
    val Light = Color(0xFFD32F2F)
    val Dark = Color(0xFFEF5350)
}

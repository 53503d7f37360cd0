package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The round backgrounds of a row's leading icon and the icon on them, in the light and the dark
 * theme (the accounts screen's add-account rows).
 */
object SurfaceColors {
    val iconBackground = Color(0xFFE8ECEF)
    val iconBackgroundDark = Color(0xFF2F3336)
    val icon = Color(0xFF14171A)
    val iconDark = Color(0xFFF5F8FA)
}

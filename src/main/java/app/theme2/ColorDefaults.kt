package app.theme2

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default color schemes built from the palette tokens.
 */
val lightColors: Colors = androidx.compose.material.lightColors(
    primary = StatusPalette.warning,
    primaryVariant = StatusPalette.warning,
    secondary = StatusPalette.warning,
    secondaryVariant = StatusPalette.warning,
    background = GrayPalette.white,
    surface = GrayPalette.gray800,
    error = LightPalette.surface,
    onPrimary = GrayPalette.white,
    onSecondary = GrayPalette.white,
    onBackground = GrayPalette.gray50,
    onSurface = GrayPalette.gray200
)

/**
 * Built with the Colors constructor rather than the darkColors factory, so every color, onError
 * included, and isLight must be given here.
 */
val darkColors: Colors = Colors(
    primary = StatusPalette.warning,
    primaryVariant = StatusPalette.warning,
    secondary = StatusPalette.error,
    secondaryVariant = StatusPalette.error,
    background = GrayPalette.gray50,
    surface = GrayPalette.gray100,
    error = LightPalette.surfaceVariant,
    onPrimary = GrayPalette.white,
    onSecondary = GrayPalette.gray300,
    onBackground = GrayPalette.white,
    onSurface = GrayPalette.gray300,
    onError = Color.Black,
    isLight = false
)

/**
 * getTruthTypography uses this for the body2 text color.
 */
val Colors.primaryColor: Color get() = this.onBackground

/**
 * The default color schemes and color roles, for callers that name them through this object.
 */
object ColorDefaults {
    @JvmStatic val lightColors: Colors get() = app.theme2.lightColors
    @JvmStatic val darkColors: Colors get() = app.theme2.darkColors

    /** Same as [primaryColor]. */
    @JvmStatic fun getPrimary(colors: Colors): Color = colors.primaryColor
    fun primary(colors: Colors): Color = colors.primaryColor
    /** [primaryColor] of the current theme. */
    val primary: Color @Composable get() = MaterialTheme.colors.primaryColor
    fun secondaryTextColor(colors: Colors): Color = colors.secondaryText
    /** The text colour of the composer's bar (its counter and share option): [primaryColor]. */
    fun lightColors(colors: Colors): Color = colors.primaryColor
}

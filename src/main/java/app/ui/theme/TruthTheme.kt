package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle
import app.theme2.secondaryText

/** The theme's colors and typography, as the sign-in screens read them. */
object TruthTheme {
    val colors: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography
}

/** A screen's bold heading. */
val Typography.headlineBold: TextStyle get() = displayTextStyle

/** Regular body text. */
val Typography.bodyRegular: TextStyle get() = mediumTextStyle

/** Muted text under a heading. */
val Colors.textSecondary: Color get() = secondaryText

/** [light] in the light theme, [dark] in the dark one. */
@Composable
@ReadOnlyComposable
fun themedColor(light: Color, dark: Color): Color = if (MaterialTheme.colors.isLight) light else dark

package theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GrayPalette
import app.theme2.largeBoldTextStyle
import app.theme2.mediumBoldTextStyle
import app.theme2.mediumTextStyle
import app.theme2.secondaryText
import app.theme2.smallLightTextStyle

/** The gems leaderboard's accent (ranks that moved, a full level), its borders and its own row. */
val AccentLight: Color get() = Color(0xFF5448EE)
val AccentDark: Color get() = Color(0xFF818CF8)
val BorderLight: Color get() = GrayPalette.gray500
val BorderDark: Color get() = GrayPalette.gray100
val HighlightLight: Color get() = Color(0xFFE0E7FF)
val HighlightDark: Color get() = Color(0xFF1D1953)

/** Text of less weight than the primary text. */
val Colors.primaryDim: Color get() = secondaryText

val Typography.titleBold: TextStyle get() = largeBoldTextStyle
val Typography.subtitleBold: TextStyle get() = mediumBoldTextStyle
val Typography.bodyBold: TextStyle get() = mediumBoldTextStyle
val Typography.bodyRegular: TextStyle get() = mediumTextStyle
val Typography.captionRegular: TextStyle get() = smallLightTextStyle
val Typography.sectionTitle: TextStyle get() = largeBoldTextStyle
val Typography.sectionBody: TextStyle get() = mediumTextStyle

/** [light] in the light theme, [dark] in the dark one. */
@androidx.compose.runtime.Composable
@androidx.compose.runtime.ReadOnlyComposable
fun themedColor(light: Color, dark: Color): Color = util.themedColor(light, dark)

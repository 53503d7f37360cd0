/*
 * Maps the settings lists' light and dark colours and five typography extension styles onto shared
 * GrayPalette steps and text styles. Each getter reads the palette again on every access.
 */
package designsystem

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GrayPalette
import app.theme2.largeBoldTextStyle
import app.theme2.mediumBoldTextStyle
import app.theme2.smallBoldTextStyle
import app.theme2.smallLightTextStyle

/** Surfaces and text of the settings lists, light and dark. */
val SurfaceLight: Color get() = GrayPalette.gray700
val SurfaceDark: Color get() = GrayPalette.gray100
val TextPrimaryLight: Color get() = GrayPalette.gray50
val TextPrimaryDark: Color get() = GrayPalette.white
val TextSecondaryLight: Color get() = GrayPalette.gray200
val TextSecondaryDark: Color get() = GrayPalette.gray300

/**
 * headerStyle and heading2 both resolve to largeBoldTextStyle, so they are the same style.
 */
val Typography.headerStyle: TextStyle get() = largeBoldTextStyle
val Typography.titleStyle: TextStyle get() = mediumBoldTextStyle
val Typography.captionStyle: TextStyle get() = smallLightTextStyle
/**
 * badgeStyle is the same style as chipLabel.
 */
val Typography.badgeStyle: TextStyle get() = smallBoldTextStyle
val Typography.heading2: TextStyle get() = largeBoldTextStyle

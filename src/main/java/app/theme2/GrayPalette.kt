package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Fields are initialized inline in order, so they are ready before ComponentColors reads them.
 * Only gray50 and gray700 have getters.
 */
object GrayPalette {
    val gray50 = Color(4278715675L)
    // The darkest step, a title's on the light theme (the group visibility sheet's).
    val gray25 = gray50
    val gray100 = Color(4280294460L)
    val gray200 = Color(4284834165L)
    val gray300 = Color(4287005587L)
    val gray400 = Color(4292072152L)
    val gray500 = Color(4293256423L)
    val gray600 = Color(4293783023L)
    val gray700 = Color(4294375159L)
    val gray800 = Color(4294703867L)
    val white = Color(4294967295L)

    // Names the callers use for the same scale: the darkest step (their text on the light theme,
    // their backgrounds on the dark one), the two ends, and the text, icon and border roles.
    val gray900 = gray50
    val light = gray200
    // The ALT label's text and, faded, its background, over a picture.
    val Primary = white
    val dark = gray50
    // The truth header's icon tints (its pre-header icons on the light and dark theme, its menu's).
    @get:JvmName("getIconToneLight") val Light = gray200
    @get:JvmName("getIconToneDark") val Dark = gray300
    // The thread's top-bar icon tints (light theme, dark theme), named on a scale whose 700 is a dark
    // gray and 200 a light one: here, as the other icons' tints, gray200 and gray300.
    @get:JvmName("getTopBarIconLight") val Gray700 = gray200
    @get:JvmName("getTopBarIconDark") val Gray200 = gray300
    val borderLight = gray500
    val borderDark = gray100
    val borderGray = gray500
    val textGray = gray200
    val secondaryText = gray200
    val secondaryTextDark = gray300
    val inactiveIcon = gray300
    val iconTint = gray200
    val iconTintVariant = gray300
    val titleDark = white
    val titleLight = gray50
    val secondaryLight = gray200
    val secondaryDark = gray300
    val onScrim = white
    val scrim = Color(0x99000000)
    val textOnLight = gray50
    val textOnDark = white
    val subtitleDark = gray300
    val iconOnDark = white
    val onLight = gray50
    val onDark = white
    val textPrimaryLight = gray50
    val textPrimaryDark = white
    val textSecondaryLight = gray200
    val textSecondaryDark = gray300
    // A link card's background on the light theme and its border on either theme.
    val cardBackgroundLight = white
    val cardBorderLight = gray500
    val cardBorderDark = gray100

    // The capitalised steps the AI sources screen and the Discover header name, over this palette's
    // steps (JVM names of their own: the lower-case steps' getters have the same ones). Gray50 is a
    // title's on the light theme (White the same title's on the dark one).
    @get:JvmName("getScaleGray50") val Gray50 = gray50
    @get:JvmName("getScaleGray400") val Gray400 = gray300
    @get:JvmName("getScaleGray600") val Gray600 = gray200
    @get:JvmName("getScaleGray900") val Gray900 = gray50
    @get:JvmName("getScaleWhite") val White = white
}

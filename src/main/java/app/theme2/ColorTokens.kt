package app.theme2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import designsystem.BrandColors

// Named color roles over the palettes, under the names the screens use. Pairs named light/dark
// are the color for the light theme and for the dark theme; pass them to themedColor.

/** The accent (brand indigo): dark is the strong shade, light the soft one. */
object Accent {
    val dark: Color get() = StatusPalette.warning
    val light: Color get() = StatusPalette.error
}

/** The neutral grays, from the darkest to the lightest. */
object Neutral {
    val darkest: Color get() = GrayPalette.gray50
    val dark: Color get() = GrayPalette.gray200
    val light: Color get() = GrayPalette.gray400
    val lightest: Color get() = GrayPalette.white
}

object AccentColors {
    val primary: Color get() = StatusPalette.warning
    val primaryDark: Color get() = StatusPalette.error
    val accent: Color get() = StatusPalette.warning
    val light: Color get() = StatusPalette.warning
    val dark: Color get() = StatusPalette.error
    val glowLight: Color get() = AccentGlow
    val glowDark: Color get() = AccentGlow
    val contentLight: Color get() = AccentGlow
    /** A poll result's bar on the light theme (its text is [primary]); on the dark theme a result sits on [backgroundDark]. */
    val barLight: Color get() = Color(0xFFDDDBFC)
    val backgroundDark: Color get() = GrayPalette.gray100
}

/** The grays of a poll's options and card, under the names it reads them by. */
object GrayColors {
    val white: Color get() = GrayPalette.white
    val black: Color get() = GrayPalette.gray50
    val backgroundLight: Color get() = GrayPalette.gray700
    val borderLight: Color get() = GrayPalette.gray500
    val borderDark: Color get() = GrayPalette.gray100
}

private val AccentGlow = Color(0xFF5448EE)

object NeutralColors {
    val borderLight: Color get() = GrayPalette.gray500
    val borderDark: Color get() = GrayPalette.gray100
    val labelLight: Color get() = GrayPalette.gray200
    val labelDark: Color get() = GrayPalette.gray300
    val contentDark: Color get() = GrayPalette.white
    val onSurface: Color get() = GrayPalette.gray200
}

object StatusColors {
    val error: Color get() = LightPalette.surface
    @get:JvmName("getErrorCapital")
    val Error: Color get() = LightPalette.surface
    val errorDark: Color get() = LightPalette.surfaceVariant
    val successLight: Color get() = ShadowPalette.shadowLight
    val successDark: Color get() = ShadowPalette.shadowDark
    val onSuccessLight: Color get() = GrayPalette.white
    val onSuccessDark: Color get() = GrayPalette.gray50
}

object TextColors {
    val primary: Color get() = GrayPalette.gray50
    val primaryLight: Color get() = GrayPalette.gray50
    val primaryDark: Color get() = GrayPalette.white
    val secondaryLight: Color get() = GrayPalette.gray200
    val secondaryDark: Color get() = GrayPalette.gray300
}

object AppColors {
    /** The colours of the app's components. */
    object Components {
        /** The surface of a gradient card (AppGradientCard): a soft wash of the brand's colour, fading to the end. */
        val gradientSurface: Brush get() = Brush.horizontalGradient(listOf(BrandColors.primary.copy(alpha = 0.16f), BrandColors.primary.copy(alpha = 0.04f)))
    }
    val TextOnLight: Color get() = GrayPalette.gray50
    val TextOnDark: Color get() = GrayPalette.white
    val textPrimary: Color get() = GrayPalette.gray50
    val textPrimaryLight: Color get() = GrayPalette.gray50
    val textPrimaryDark: Color get() = GrayPalette.white
    @get:JvmName("getTextPrimaryLightCapital")
    val TextPrimaryLight: Color get() = GrayPalette.gray50
    @get:JvmName("getTextPrimaryDarkCapital")
    val TextPrimaryDark: Color get() = GrayPalette.white
    val textSecondary: Color get() = GrayPalette.gray200
    val textSecondaryLight: Color get() = GrayPalette.gray200
    val textSecondaryDark: Color get() = GrayPalette.gray300
    val textLight: Color get() = GrayPalette.gray50
    val textDark: Color get() = GrayPalette.white
    val primaryLight: Color get() = StatusPalette.warning
    val primaryDark: Color get() = StatusPalette.error
    val AccentOnDark: Color get() = StatusPalette.error
    val contentLight: Color get() = GrayPalette.gray50
    val contentDark: Color get() = GrayPalette.white
    /** Backdrop under the welcome screen's buttons, for the light and the dark theme. */
    val BackdropLight: Color get() = GrayPalette.white
    val BackdropDark: Color get() = GrayPalette.gray50
    // the report sheets: muted labels, the rules' box, and the report card of a reported chat message
    val mutedText: Color get() = GrayPalette.gray200
    val rulesBackground: Color get() = GrayPalette.gray800
    val rulesBackgroundAlt: Color get() = GrayPalette.gray100
    val cardIconTint: Color get() = StatusPalette.warning
    val cardTextLight: Color get() = GrayPalette.gray50
    val cardTextDark: Color get() = GrayPalette.white
    // the floating action button (the theme's primary) and the circle behind its avatar
    val fabBackground: Color get() = StatusPalette.warning
    val avatarBackground: Color get() = app.support2.ColorAlphaUtils.avatarBackground
}

/** Text colors: normal and muted, for the light and the dark theme. */
object TextPalette {
    val normalLight: Color get() = GrayPalette.gray50
    val normalDark: Color get() = GrayPalette.white
    val mutedLight: Color get() = GrayPalette.gray200
    val mutedDark: Color get() = GrayPalette.gray300
    val OnLight: Color get() = GrayPalette.gray50
    val BodyOnDark: Color get() = GrayPalette.white
    val LabelOnDark: Color get() = GrayPalette.gray300
}

/** Main text on the light and on the dark theme, and the subtitle gray. */
val PrimaryTextLight: Color get() = GrayPalette.gray50
val PrimaryTextDark: Color get() = GrayPalette.white
val SubtitleTextColor: Color get() = GrayPalette.gray200

/** Accent, outline and error colors of input fields, for the light and the dark theme. */
val AccentLight: Color get() = StatusPalette.warning
val AccentDark: Color get() = StatusPalette.error
val OutlineLight: Color get() = GrayPalette.gray500
val OutlineDark: Color get() = GrayPalette.gray100
val ErrorColor: Color get() = LightPalette.surface

/*
 * Builds the app's Compose theme. themedContent and AppTheme install a Material color scheme, the
 * typography from getTruthTypography and three corner shapes, and most other code here reads these
 * back from the enclosing MaterialTheme. The base text styles are Typography extension properties
 * built from fixed sizes and weights. Many role names, the AppTheme object's static methods and
 * the top-level functions all forward to those base styles, so screens and Java callers get the
 * same TextStyle. The color helpers choose a light or dark value by MaterialTheme.colors.isLight,
 * and the color roles map to onBackground or a muted gray.
 */
package app.theme2

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DarkMode
import androidx.compose.material.icons.outlined.LightMode
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.torletor.core.common.extensions.lightVsDark
import com.torletor.designsystem.R

// ===== Themed Content Wrapper =====
/**
 * Wraps content with theme colors, typography and shapes.
 * If no custom colors provided, uses the light or dark defaults based on the system setting.
 */
@Composable
fun themedContent(
    colors: Colors = lightColors.lightVsDark(darkColors),
    content: @Composable () -> Unit
) {
    // getTruthTypography reads body2's color from the enclosing theme, so `colors` encloses it;
    // Material 3 text (its content color is not Material's) reads the theme's onBackground.
    MaterialTheme(colors = colors) { MaterialTheme(
        colors = colors,
        typography = getTruthTypography(),
        shapes = Shapes(
            small = CircleShape,
            medium = RoundedCornerShape(8.dp),
            large = RoundedCornerShape(12.dp)
        ),
        content = { CompositionLocalProvider(androidx.compose.material3.LocalContentColor provides colors.onBackground, content = content) }
    ) }
}

// ===== Easing =====

val emphasizedEasing = CubicBezierEasing(0.48f, 0.72f, 0.24f, 0.72f)
val standardEasing = CubicBezierEasing(0.32f, 0.48f, 0.16f, 0.48f)
/**
 * This differs from standardEasing only in the last control value, the second point's y (0.4
 * instead of 0.48).
 */
val standardDecelerateEasing = CubicBezierEasing(0.32f, 0.48f, 0.16f, 0.4f)

// ===== Shape extensions =====

/** Top-only rounded shape */
val Shapes.topRoundedShape: RoundedCornerShape
    get() = RoundedCornerShape(
        topStart = CornerSize(24.dp),
        topEnd = CornerSize(24.dp),
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp)
    )

/** Shapes of single components (the floating action button's circle). */
object AppShapes {
    // CircleShape is a RoundedCornerShape with 50% corners, which is why it fits this field's
    // type. It is the same shape themedContent installs as Shapes.small.
    val fab: RoundedCornerShape = CircleShape
}

// ===== Typography helpers =====

/** Regular large text */
val Typography.largeTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 17.sp,
        lineHeight = 24.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Normal
    )

/** Bold large text (headline) */
val Typography.largeBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 17.sp,
        lineHeight = 24.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Bold
    )

/** Regular medium text */
val Typography.mediumTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Normal
    )

/** Regular medium text */
val Typography.mediumRegularTextStyle: TextStyle
    get() = mediumTextStyle

/** Bold medium text */
val Typography.mediumBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Bold
    )

/** Light medium text */
val Typography.mediumLightTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Light
    )

/** Regular small text */
val Typography.smallTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Normal
    )

/** Bold small text */
val Typography.smallBoldTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Bold
    )

/** Light small text */
val Typography.smallLightTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 13.sp,
        lineHeight = 20.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Light
    )

// ===== Theme mode =====

/** Icon for this theme mode; the system icon is resolved on every call */
@Composable
fun ThemeMode.getThemeIcon(): ImageVector {
    val systemIcon = ImageVector.vectorResource(R.drawable.ic_theme_system)
    // As an expression with no else, this when must cover every ThemeMode. A new mode will not
    // compile until it gets a branch here.
    return when (this) {
        ThemeMode.System -> systemIcon
        ThemeMode.Light -> Icons.Outlined.LightMode
        ThemeMode.Dark -> Icons.Outlined.DarkMode
    }
}

/** The appearance sheet's name for [getThemeIcon]. */
val ThemeMode.icon: ImageVector
    @Composable get() = getThemeIcon()

/** Caption text (smallest) */
val Typography.captionTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontFamily = NavIconSets.navIcons,
        fontWeight = FontWeight.Medium
    )

/** Display/Headline text */
val Typography.displayTextStyle: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        lineHeight = 32.sp,
        fontFamily = NavIconSets.displayFont,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.24).sp
    )

/**
 * Composable only because body2 reads MaterialTheme.colors. Its color therefore comes from
 * whichever theme encloses the call: inside themedContent's outer MaterialTheme, that is the
 * scheme's onBackground through primaryColor. Each call builds a new Typography.
 */
@Composable
fun getTruthTypography(): Typography {
    // defaultFontFamily only fills styles that set no family. So h1 to h4, caption and overline
    // keep Material's sizes and weights, drawn in NavIconSets.navIcons.
    val typography = Typography(
        defaultFontFamily = NavIconSets.navIcons
    )
    // Seven styles are replaced. h5 is the display style, 24sp on 32sp and bold, with spacing
    // raised from -0.24sp to 0.1sp. h6 is 17sp bold with 0sp spacing. body1 is 15sp with 0.01em
    // spacing. body2 is 13sp in primaryColor. subtitle1 and subtitle2 keep Material's style,
    // resized to 15sp and 13sp. button becomes 15sp bold and centered.
    return typography.copy(
        h5 = typography
            .displayTextStyle
            .copy(letterSpacing = 0.1.sp),
        h6 = typography
            .largeBoldTextStyle
            .copy(letterSpacing = 0.sp),
        subtitle1 = typography.subtitle1.copy(
            fontSize = 15.sp
        ),
        subtitle2 = typography.subtitle2.copy(
            fontSize = 13.sp
        ),
        body1 = typography
            .mediumTextStyle
            .copy(letterSpacing = 0.01.em),
        body2 = typography
            .smallTextStyle
            .copy(
                color = MaterialTheme.colors.primaryColor,
                letterSpacing = 0.sp
            ),
        button = typography
            .button
            .copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
    )
}

// ===== App theme =====

/**
 * The app's theme: light or dark colors by the system setting, which the app sets from
 * SelectedAppThemePreference (AppCompatDelegate night mode), with the app's typography and shapes.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Unlike themedContent's default, the scheme here depends only on darkTheme. Passing true
    // gives darkColors even when the system setting is light.
    themedContent(colors = if (darkTheme) darkColors else lightColors, content = content)
}

/** Picks the light or the dark color by the colors of the enclosing theme. */
@Composable
@ReadOnlyComposable
fun themedColor(light: Color, dark: Color): Color =
    if (MaterialTheme.colors.isLight) light else dark

/** Picks the light or the dark value of anything (a color, a brush) by the enclosing theme. */
@Composable
@ReadOnlyComposable
fun <T> themed(light: T, dark: T): T =
    if (MaterialTheme.colors.isLight) light else dark

/**
 * themeAwareColor, lightDarkColor and adaptiveColor all forward to themedColor. They therefore
 * decide by isLight of the enclosing theme's colors, not by the system setting.
 */
@Composable
@ReadOnlyComposable
fun themeAwareColor(light: Color, dark: Color): Color = themedColor(light, dark)

@Composable
@ReadOnlyComposable
fun lightDarkColor(light: Color, dark: Color): Color = themedColor(light, dark)

@Composable
@ReadOnlyComposable
fun adaptiveColor(light: Color, dark: Color): Color = themedColor(light, dark)

// ===== Color roles =====

/** Main text color: dark on the light theme, white on the dark one. */
val Colors.primaryText: Color get() = onBackground
/**
 * textPrimary and textColor both resolve to onBackground, the same color themedContent gives
 * Material 3's LocalContentColor.
 */
val Colors.textPrimary: Color get() = onBackground
val Colors.textColor: Color get() = onBackground

/** Secondary text: the muted gray of each theme. */
val Colors.secondaryText: Color get() = if (isLight) GrayPalette.gray200 else GrayPalette.gray300
/**
 * textSecondary, subtitleColor and secondaryTextColor() all resolve to secondaryText. The gray
 * follows isLight of the receiver Colors.
 */
val Colors.textSecondary: Color get() = secondaryText
val Colors.subtitleColor: Color get() = secondaryText
fun Colors.secondaryTextColor(): Color = secondaryText

/** Text under a field (hints, counts). */
val Colors.supportingTextColor: Color get() = secondaryText

// ===== Typography roles (named by the screens that use them) =====

val Typography.headline: TextStyle get() = displayTextStyle
/**
 * Each role returns its base style unchanged. For example, eventTitle, title, titleStyle,
 * profileTitle, headingStyle and titleText are all largeBoldTextStyle (17sp on 24sp, bold).
 * Editing a base style changes every role mapped to it; giving one role its own look needs its own
 * TextStyle.
 */
val Typography.eventTitle: TextStyle get() = largeBoldTextStyle
val Typography.metadata: TextStyle get() = smallLightTextStyle
val Typography.rowLabel: TextStyle get() = mediumTextStyle
val Typography.caption1: TextStyle get() = smallBoldTextStyle
val Typography.heading: TextStyle get() = displayTextStyle
val Typography.headlineText: TextStyle get() = displayTextStyle
val Typography.screenTitle: TextStyle get() = displayTextStyle
val Typography.pageTitle: TextStyle get() = displayTextStyle
val Typography.title: TextStyle get() = largeBoldTextStyle
val Typography.titleStyle: TextStyle get() = largeBoldTextStyle
val Typography.profileTitle: TextStyle get() = largeBoldTextStyle
val Typography.body: TextStyle get() = mediumTextStyle
val Typography.bodyStyle: TextStyle get() = mediumTextStyle
val Typography.bodyText: TextStyle get() = mediumTextStyle
val Typography.bodyMedium: TextStyle get() = mediumTextStyle
val Typography.bodyRegular: TextStyle get() = mediumTextStyle
val Typography.preferenceTitle: TextStyle get() = mediumTextStyle
val Typography.subtitleStyle: TextStyle get() = smallTextStyle
val Typography.profileSubtitle: TextStyle get() = smallTextStyle
val Typography.secondaryBody: TextStyle get() = smallTextStyle
val Typography.preferenceSummary: TextStyle get() = smallTextStyle
val Typography.captionStyle: TextStyle get() = smallLightTextStyle
val Typography.captionRegular: TextStyle get() = smallLightTextStyle
val Typography.metadataSmall: TextStyle get() = smallLightTextStyle
val Typography.labelStyle: TextStyle get() = smallBoldTextStyle
val Typography.label: TextStyle get() = smallBoldTextStyle
val Typography.sectionHeader: TextStyle get() = smallBoldTextStyle
val Typography.headingStyle: TextStyle get() = largeBoldTextStyle
val Typography.cardTitle: TextStyle get() = mediumBoldTextStyle
val Typography.fieldLabel: TextStyle get() = smallBoldTextStyle
val Typography.requirementText: TextStyle get() = smallTextStyle
val Typography.titleText: TextStyle get() = largeBoldTextStyle
/** The title of a truth in an alert's summary (TruthTextTitle). */
val Typography.summaryTitleTextStyle: TextStyle get() = mediumBoldTextStyle
/**
 * Starts from the receiver's h5. For getTruthTypography's Typography, h5 is already bold, so this
 * changes only an h5 from another Typography.
 */
val Typography.h5Bold: TextStyle get() = h5.copy(fontWeight = FontWeight.Bold)
val Typography.subtitleText: TextStyle get() = smallTextStyle
val Typography.detailText: TextStyle get() = smallLightTextStyle
val Typography.namesText: TextStyle get() = smallTextStyle
val Typography.hintText: TextStyle get() = smallTextStyle
val Typography.optionText: TextStyle get() = mediumBoldTextStyle
val Typography.statsText: TextStyle get() = smallTextStyle
val Typography.bodyTextStyle: TextStyle get() = mediumTextStyle

/** Monospaced digits, for one-time codes. */
val Typography.codeTextStyle: TextStyle
    get() = largeBoldTextStyle.copy(fontFamily = FontFamily.Monospace, letterSpacing = 4.sp)

/**
 * Entry point of the theme for the screens: colors, typography and the named text styles. Java
 * code reaches the same through the static methods.
 */
object AppTheme {
    // These read the values that the nearest MaterialTheme provides. Inside themedContent they
    // give its scheme and getTruthTypography; with no MaterialTheme above, they give Material's
    // defaults.
    val colors: Colors
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors

    val typography: Typography
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    // The enclosing scheme's onBackground, reached through primaryText.
    val textColor: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colors.primaryText

    // The typography argument is only the receiver. The base style getters build their TextStyle
    // from fixed values and never read it, so any Typography gives the same result.
    @JvmStatic fun largeTextStyle(typography: Typography): TextStyle = typography.largeTextStyle
    @JvmStatic fun largeBoldTextStyle(typography: Typography): TextStyle = typography.largeBoldTextStyle
    @JvmStatic fun mediumTextStyle(typography: Typography): TextStyle = typography.mediumTextStyle
    @JvmStatic fun mediumBoldTextStyle(typography: Typography): TextStyle = typography.mediumBoldTextStyle
    @JvmStatic fun mediumLightTextStyle(typography: Typography): TextStyle = typography.mediumLightTextStyle
    @JvmStatic fun smallTextStyle(typography: Typography): TextStyle = typography.smallTextStyle
    @JvmStatic fun smallBoldTextStyle(typography: Typography): TextStyle = typography.smallBoldTextStyle
    @JvmStatic fun smallLightTextStyle(typography: Typography): TextStyle = typography.smallLightTextStyle
    @JvmStatic fun captionTextStyle(typography: Typography): TextStyle = typography.captionTextStyle
    @JvmStatic fun displayTextStyle(typography: Typography): TextStyle = typography.displayTextStyle
    @JvmStatic fun headlineTextStyle(typography: Typography): TextStyle = typography.displayTextStyle
    @JvmStatic fun titleTextStyle(typography: Typography): TextStyle = typography.largeBoldTextStyle
    @JvmStatic fun titleStyle(typography: Typography): TextStyle = typography.largeBoldTextStyle
    @JvmStatic fun subtitleStyle(typography: Typography): TextStyle = typography.smallTextStyle
    @JvmStatic fun bodyTextStyle(typography: Typography): TextStyle = typography.mediumTextStyle
    @JvmStatic fun emphasizedTextStyle(typography: Typography): TextStyle = typography.mediumBoldTextStyle
    @JvmStatic fun labelStyle(typography: Typography): TextStyle = typography.smallBoldTextStyle
    @JvmStatic fun footnoteStyle(typography: Typography): TextStyle = typography.captionTextStyle
    // This one changes the base style: the bold large style (17sp) with a monospace family and 4sp
    // between characters.
    @JvmStatic fun codeTextStyle(typography: Typography): TextStyle = typography.codeTextStyle

    // The top-level function is named in full because an unqualified call here would resolve to
    // this member and call itself without end.
    @Composable @JvmStatic
    fun getTruthTypography(): Typography = app.theme2.getTruthTypography()

    // Named in full for the same reason; the default colors match the top-level function's.
    @Composable @JvmStatic
    fun themedContent(colors: Colors = lightColors.lightVsDark(darkColors), content: @Composable () -> Unit) =
        app.theme2.themedContent(colors, content)

    @Composable @JvmStatic
    fun getThemeIcon(mode: ThemeMode): ImageVector = mode.getThemeIcon()

    /** Light or dark color by the enclosing theme. */
    @Composable @ReadOnlyComposable @JvmStatic @JvmName("resolveColor")
    fun resolveColor(light: Color, dark: Color): Color = themedColor(light, dark)

    // dark defaults to light, so a single argument gives that color in both themes. resolveColor
    // reaches the top-level function through this member, and the full name keeps this member from
    // calling itself.
    @Composable @ReadOnlyComposable
    fun themedColor(light: Color, dark: Color = light): Color = app.theme2.themedColor(light, dark)
}

// ===== The named text styles as functions of a Typography =====

fun largeTextStyle(typography: Typography): TextStyle = typography.largeTextStyle
/**
 * The same styles as top-level functions, which Java sees as static methods of the file's facade
 * class.
 */
fun largeBoldTextStyle(typography: Typography): TextStyle = typography.largeBoldTextStyle
fun mediumTextStyle(typography: Typography): TextStyle = typography.mediumTextStyle
fun mediumBoldTextStyle(typography: Typography): TextStyle = typography.mediumBoldTextStyle
fun mediumLightTextStyle(typography: Typography): TextStyle = typography.mediumLightTextStyle
fun smallTextStyle(typography: Typography): TextStyle = typography.smallTextStyle
fun smallBoldTextStyle(typography: Typography): TextStyle = typography.smallBoldTextStyle
fun smallLightTextStyle(typography: Typography): TextStyle = typography.smallLightTextStyle
fun captionTextStyle(typography: Typography): TextStyle = typography.captionTextStyle
fun displayTextStyle(typography: Typography): TextStyle = typography.displayTextStyle

@JvmName("displayTextStyleOf")
fun Typography.displayTextStyle(): TextStyle = displayTextStyle
@JvmName("largeTextStyleOf")
fun Typography.largeTextStyle(): TextStyle = largeTextStyle
@JvmName("mediumTextStyleOf")
fun Typography.mediumTextStyle(): TextStyle = mediumTextStyle
@JvmName("smallTextStyleOf")
fun Typography.smallTextStyle(): TextStyle = smallTextStyle
@JvmName("smallLightTextStyleOf")
fun Typography.smallLightTextStyle(): TextStyle = smallLightTextStyle
@JvmName("mediumBoldTextStyleOf")
fun Typography.mediumBoldTextStyle(): TextStyle = mediumBoldTextStyle
@JvmName("smallBoldTextStyleOf")
fun Typography.smallBoldTextStyle(): TextStyle = smallBoldTextStyle

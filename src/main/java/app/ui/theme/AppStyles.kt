package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.codeTextStyle
import app.theme2.displayTextStyle
import app.theme2.largeBoldTextStyle
import app.theme2.mediumTextStyle
import app.theme2.smallBoldTextStyle
import app.theme2.secondaryText as themeSecondaryText

/** The app's text and accent colours, by the background they are drawn on. */
object AppColors {
    val TextOnLight: Color = GrayPalette.gray900
    val TextOnDark: Color = GrayPalette.gray50
    val AccentOnDark: Color = Color(0xFF7B8CFF)
    val IconTint: Color = GrayPalette.gray300
}

/** Colours of states: an error. */
object StatusColors {
    val Error: Color = StatusPalette.error
}

/** A screen's title. */
val Typography.screenTitle: TextStyle get() = displayTextStyle

/** A section's title within a screen. */
val Typography.sectionTitle: TextStyle get() = largeBoldTextStyle

/** Running text. */
val Typography.bodyText: TextStyle get() = mediumTextStyle

/** A profile's bio, and the text of the search top bar's field. */
val Typography.profileBio: TextStyle get() = mediumTextStyle

/** A code or key shown for copying. */
val Typography.codeText: TextStyle get() = codeTextStyle

/** The label of a tappable row or link. */
val Typography.actionLabel: TextStyle get() = smallBoldTextStyle

/** Text of lesser weight (descriptions). */
val Colors.secondaryText: Color get() = themeSecondaryText

package theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.largeBoldTextStyle
import app.theme2.smallBoldTextStyle
import app.theme2.smallTextStyle

// The colours and text roles the channel guide's rows (app/tv2/ChannelGuideExpandableRow.kt) draw
// with, written from its calls over the app's theme (app.theme2).

/** A row's surface (muted for a past programme) and the detail bar's outline, light and dark. */
object Palette {
    val surface: Color get() = Color.White
    val surfaceDark: Color get() = GrayPalette.gray50
    val surfaceMuted: Color get() = GrayPalette.gray600
    val outline: Color get() = StatusPalette.outline
    val outlineDark: Color get() = StatusPalette.outlineDark
}

/** The muted surface on the dark theme and the reminder bell's accent, light and dark. */
object SecondaryPalette {
    val surfaceMutedDark: Color get() = GrayPalette.gray100
    val accent: Color get() = StatusPalette.accent
    val accentDark: Color get() = StatusPalette.info
}

val Typography.labelStyle: TextStyle get() = smallBoldTextStyle
val Typography.titleStyle: TextStyle get() = largeBoldTextStyle
val Typography.descriptionStyle: TextStyle get() = smallTextStyle
val Colors.primaryText: Color get() = onBackground

package designsystem

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GrayPalette
import app.theme2.smallBoldTextStyle

/** The neutral steps of the palette, from near-white to near-black. */
object PaletteColors {
    val white: Color get() = GrayPalette.white
    val neutralLightest: Color get() = GrayPalette.gray700
    val neutralLight: Color get() = GrayPalette.gray500
    val neutralMedium: Color get() = GrayPalette.gray200
    val neutralDark: Color get() = GrayPalette.gray50
}

/** The brand's own colour. */
object BrandColors {
    val primary: Color get() = Color(0xFF5448EE)
}

/** The label of a filter chip. */
val Typography.chipLabel: TextStyle get() = smallBoldTextStyle

/** A card's outline on the light and on the dark theme. */
object AppPalette {
    val outlineLight: Color get() = app.theme2.OutlineLight
    val outlineDark: Color get() = app.theme2.OutlineDark
}

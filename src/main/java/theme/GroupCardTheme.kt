package theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.largeBoldTextStyle

// A card's outline and a group's title on it, in the light and the dark theme.
val CardBorder: Color get() = GrayPalette.borderLight
val CardBorderDark: Color get() = GrayPalette.borderDark
val Mahogany: Color = Color(0xFF7A2E1F)
val TitleDark: Color get() = GrayPalette.titleDark

/** A group's name on its card. */
val Typography.groupTitle: TextStyle get() = largeBoldTextStyle

/** An outline [width] dp wide. */
fun borderStroke(color: Color, width: Int): BorderStroke = borders.borderStroke(color, width.dp)

/** The shape of the app's buttons (a pill). */
fun buttonShape(): Shape = CircleShape

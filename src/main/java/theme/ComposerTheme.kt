package theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Fixed colours of the app that do not follow the Material colours. */
object TruthPalette {
    val sheetLight = Color(0xFFFFFFFF)
    val sheetDark = Color(0xFF1E1E24)
}

/** The text of a truth as it is written. */
val Typography.composerBody: TextStyle get() = body1.copy(fontSize = 18.sp, lineHeight = 24.sp)

/** A group truth's title. */
val Typography.composerTitle: TextStyle get() = h6.copy(fontWeight = FontWeight.Bold)

/** Placeholder text of an empty field. */
val Colors.placeholder: Color get() = onBackground.copy(alpha = 0.45f)

/** Secondary text (captions, empty and error notes). */
val Colors.gray700: Color get() = if (isLight) app.theme2.GrayPalette.secondaryText else app.theme2.GrayPalette.secondaryTextDark

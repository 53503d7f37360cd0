package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import app.theme2.smallBoldTextStyle

/** A small bold label (the ALT label on a picture). */
val Typography.smallLabel: TextStyle get() = smallBoldTextStyle

package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import app.theme2.mediumBoldTextStyle

/** The title of a list row (a group's pending requests row). */
val Typography.listItemTitle: TextStyle get() = mediumBoldTextStyle

/** Plain body text (a recent search's row). */
val Typography.defaultTextStyle: TextStyle get() = body1

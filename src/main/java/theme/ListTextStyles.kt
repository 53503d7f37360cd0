package theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import app.theme2.mediumBoldTextStyle

/** The title of a list row (a group's pending requests row). */
val Typography.listItemTitle: TextStyle get() = mediumBoldTextStyle

/** Plain body text (a recent search's row). */
val Typography.defaultTextStyle: TextStyle get() = body1

/** The title of an empty list (no recent searches). */
val Typography.emptyStateTitle: TextStyle get() = h6

/** The message under an empty list's title. */
val Typography.emptyStateMessage: TextStyle get() = body2

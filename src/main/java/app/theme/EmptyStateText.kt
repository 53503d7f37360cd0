package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Written from their caller (the thread list's no-replies line).

/** A line's secondary text colour (the palette's gray200). */
val TextSecondary: Color = app.theme2.GrayPalette.gray200

/** The text of an empty list's message: the theme's body1. */
val Typography.emptyStateText: TextStyle get() = body1

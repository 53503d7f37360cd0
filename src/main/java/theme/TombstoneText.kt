package theme

import androidx.compose.material.Colors
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.secondaryText

// Written from their caller (a hidden truth's tombstone).

/** The default text style of a card's message: the theme's body2. */
fun defaultTextStyle(typography: Typography): TextStyle = typography.body2

/** The colour of secondary text. */
fun secondaryTextColor(colors: Colors): Color = colors.secondaryText

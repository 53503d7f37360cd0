package app.ui.basic

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** An outline of [width] in [color] (the ring around overlapping avatars). */
fun outlineStroke(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)

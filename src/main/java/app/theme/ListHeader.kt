package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The colours of a list's header or footer line, in the light and the dark theme. */
val HeaderTextLight = Color(0xFF6B6B80)
val HeaderTextDark = Color(0xFFA3A3B5)

/** The text style of a list's header or footer line. */
val Typography.listHeader: TextStyle
    get() = body2.copy(fontSize = 13.sp, fontWeight = FontWeight.Medium)

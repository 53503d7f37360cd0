package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** The colour of a settings row that needs the user's attention (an unverified email). */
val WarningColor: Color = Color(0xFFE0A100)

/** The icon shown on such a row. */
val WarningIndicator: ImageVector get() = Icons.Filled.Warning

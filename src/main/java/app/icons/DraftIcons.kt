package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of a draft row: a poll, and the warning of a failed upload. */
object DraftIcons {
    val poll: ImageVector get() = Icons.Filled.List
    val warning: ImageVector get() = Icons.Filled.Warning
}

package app.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.ui.graphics.vector.ImageVector

/** The delete (bin) icon of action sheets. */
val DeleteIcon: ImageVector get() = Icons.Outlined.Delete

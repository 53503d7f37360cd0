package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of the public choice in a list of audiences (everyone, not a group). */
val optionIcon: ImageVector get() = Icons.Filled.Public

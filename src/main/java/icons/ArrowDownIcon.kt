package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow beside a rank that went down. */
val ArrowDownIcon: ImageVector get() = Icons.Filled.ArrowDownward

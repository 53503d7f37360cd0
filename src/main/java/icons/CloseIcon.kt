package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The cross that closes a sheet or panel. */
val CloseIcon: ImageVector get() = Icons.Filled.Close

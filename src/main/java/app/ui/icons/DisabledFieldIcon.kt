package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of a form field that cannot be changed (a lock). */
val DisabledFieldIcon: ImageVector get() = Icons.Filled.Lock

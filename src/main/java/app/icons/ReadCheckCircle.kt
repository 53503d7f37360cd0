package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The receipt of a message the other account has read: a filled check in a circle. */
val ReadCheckCircle: ImageVector get() = Icons.Filled.CheckCircle

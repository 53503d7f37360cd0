package app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.ui.graphics.vector.ImageVector

/** Sorting from the highest down. */
val SortDescendingIcon: ImageVector get() = Icons.Filled.ArrowDownward

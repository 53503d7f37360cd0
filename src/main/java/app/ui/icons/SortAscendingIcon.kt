package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector

/** Sorting from the lowest up. */
val SortAscendingIcon: ImageVector get() = Icons.Filled.ArrowUpward

package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.ui.graphics.vector.ImageVector

/** The link icon of a share-link action. */
val LinkIcon: ImageVector get() = Icons.Filled.Link

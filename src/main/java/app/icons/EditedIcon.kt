package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The small pencil shown beside the time of an edited status. */
@Composable
fun editedIcon(): ImageVector = Icons.Filled.Edit

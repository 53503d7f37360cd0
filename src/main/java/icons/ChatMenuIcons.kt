package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The bin of a delete action. */
@Composable
fun deleteIcon(): ImageVector = Icons.Outlined.Delete

/** The flag of a report action. */
@Composable
fun reportIcon(): ImageVector = Icons.Outlined.Flag

package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The check mark of a selected row. */
@Composable
fun checkIcon(): ImageVector = Icons.Filled.Check

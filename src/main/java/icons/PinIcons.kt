package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The pin of a thing that is not pinned (an outline). */
@Composable
fun pinIcon(): ImageVector = Icons.Outlined.PushPin

/** The pin of a pinned thing (filled). */
@Composable
fun pinnedIcon(): ImageVector = Icons.Filled.PushPin

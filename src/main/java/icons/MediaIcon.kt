package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a list of media (pictures and videos), as an empty media tab shows it. */
@Composable
fun mediaIcon(): ImageVector = Icons.Outlined.PhotoLibrary

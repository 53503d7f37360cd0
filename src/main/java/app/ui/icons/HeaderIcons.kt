package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of a truth's header: its group, its pinned mark, its menu and the sponsored mark. */
val groupIcon: ImageVector get() = Icons.Filled.Groups
val highlightIcon: ImageVector get() = Icons.Filled.PushPin
val moreIcon: ImageVector get() = Icons.Filled.MoreHoriz
val sponsoredIcon: ImageVector get() = Icons.Filled.Campaign

/** The hide button's icon over revealed sensitive content. */
val HideIcon: ImageVector get() = Icons.Filled.VisibilityOff

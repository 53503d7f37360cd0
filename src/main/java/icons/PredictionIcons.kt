package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.outlined.CalendarToday
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of a market event's header (its start date) and action bar (retruth, share). */
val CalendarIcon: ImageVector get() = Icons.Outlined.CalendarToday

val ReTruthIcon: ImageVector get() = Icons.Filled.Repeat

val ShareIcon: ImageVector get() = Icons.Outlined.Share

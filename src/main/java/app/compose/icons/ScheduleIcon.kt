package app.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** The composer's schedule icon. */
val ScheduleIcon: ImageVector get() = Icons.Outlined.Schedule

package app.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Poll
import androidx.compose.ui.graphics.vector.ImageVector

/** The composer's add-poll icon. */
val AddPollIcon: ImageVector get() = Icons.Outlined.Poll

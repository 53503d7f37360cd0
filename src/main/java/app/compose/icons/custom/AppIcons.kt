package app.compose.icons.custom

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Poll
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's own icons the composer's bar names. */
object AppIcons {
    /** The poll icon, in the accent style of a poll being written: tapping it removes the poll. */
    val RemovePoll: ImageVector get() = Icons.Outlined.Poll
}

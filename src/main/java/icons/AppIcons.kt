package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons that screens name by meaning. */
object AppIcons {
    val Blocked: ImageVector get() = Icons.Filled.Block
    val Timer: ImageVector get() = Icons.Filled.Timer

    /** The chat top bar's way to the chat's details. */
    fun chatDetails(): ImageVector = Icons.Outlined.Info
}

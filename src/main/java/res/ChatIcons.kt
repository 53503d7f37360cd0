package res

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

/** Shown on the empty chats list. */
val EmptyChatsIcon: ImageVector get() = Icons.Outlined.ChatBubbleOutline

/** The leave-chat swipe action. */
val LeaveChatIcon: ImageVector get() = Icons.AutoMirrored.Outlined.ExitToApp

/** The un-silence swipe action of a silenced chat. */
val NotificationsIcon: ImageVector get() = Icons.Outlined.Notifications

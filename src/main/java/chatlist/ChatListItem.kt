package chatlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.messaging.composables.InboxRow
import app.messaging.composables.LoadingInboxRow
import com.torletor.core.data.models.ChatMessage

/**
 * The inbox list's entry to the first commit's row ([InboxRow]): a chat's avatar, name, last
 * message, unread mark and pin. Taps open the chat unless [showContextMenu] is off (while a swiped
 * row settles back).
 */
@Composable
fun ChatListItem(
    name: String,
    avatarUrl: String,
    isMuted: Boolean,
    isPinned: Boolean,
    lastMessage: ChatMessage?,
    isSilenced: Boolean,
    showContextMenu: Boolean,
    openMessage: () -> Unit,
) = InboxRow(avatarUrl, name, false, false, lastMessage, isPinned, Modifier.testTag("chat_list_item"), isClickable = showContextMenu, onClick = openMessage)

/** The row's loading look, shown while the chats load. */
@Composable
fun ChatListItemSkeleton() = LoadingInboxRow()

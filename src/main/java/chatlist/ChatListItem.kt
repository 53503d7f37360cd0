package chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationsOff
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.torletor.core.data.models.ChatMessage

/**
 * One chat of the inbox: the avatar, the chat's name, the last message on one line, a dot when it
 * is unread, and marks for a pinned or silenced chat. Taps open the chat unless [showContextMenu]
 * is off (while a swiped row settles back).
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
) {
    // Messages arrive as HTML; the preview is their plain text on one line.
    val preview = remember(lastMessage?.content) {
        HtmlCompat.fromHtml(lastMessage?.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            .lines().filterNot { it.isBlank() }.joinToString(" ")
    }
    val unread = lastMessage?.unread == true
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = showContextMenu, onClick = openMessage)
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .testTag("chat_list_item"),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape).background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f)),
        )
        Column(Modifier.weight(1f)) {
            Text(
                name,
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                preview,
                style = MaterialTheme.typography.body2,
                fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal,
                color = MaterialTheme.colors.onSurface.copy(alpha = if (isMuted) 0.4f else 0.7f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (isPinned) {
            Icon(Icons.Outlined.PushPin, contentDescription = null, modifier = Modifier.size(16.dp))
        }
        if (isSilenced) {
            Icon(Icons.Outlined.NotificationsOff, contentDescription = null, modifier = Modifier.size(16.dp))
        }
        if (unread) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colors.primary))
        }
    }
}

/** A grey placeholder row shown while the chats load. */
@Composable
fun ChatListItemSkeleton() {
    val shade = MaterialTheme.colors.onSurface.copy(alpha = 0.08f)
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(48.dp).clip(CircleShape).background(shade))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Box(Modifier.width(120.dp).height(14.dp).clip(RoundedCornerShape(4.dp)).background(shade))
            Box(Modifier.width(200.dp).height(12.dp).clip(RoundedCornerShape(4.dp)).background(shade))
        }
    }
}

package app.push.notifications

import android.content.Intent
import androidx.core.app.Person
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage

/**
 * What the messaging service read from one push message, for [TruthNotificationManager] to show.
 * [channelGroupId] is the channel of the push's category inside its account's channel group.
 */
sealed class TruthNotificationMeta {
    abstract val channelGroupId: String

    /** Any push but a chat message. [handle] is the id of the account the push is for. */
    data class Basic(
        override val channelGroupId: String,
        val title: String?,
        val message: String,
        val imageUrl: String?,
        val handle: String?,
        val preview: Person?,
        val attachmentThumbUrl: String?,
        val attachmentPreviewUrl: String?,
        val intent: Intent,
    ) : TruthNotificationMeta()

    /** A chat message, shown with the chat's recent messages; one notification per chat. */
    data class Conversation(
        val notificationId: Int,
        override val channelGroupId: String,
        val title: Person,
        val notificationMessage: ChatMessage,
        val chat: Chat,
        val recentMessages: List<ChatMessage>,
        val toIntent: Intent,
        val imageUrl: String?,
    ) : TruthNotificationMeta()
}

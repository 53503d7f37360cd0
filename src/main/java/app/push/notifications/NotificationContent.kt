/*
 * Holds the data for the three kinds of notification, each as its own subtype of the sealed class.
 */
package app.push.notifications

import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import com.torletor.core.data.models.Chat
import com.torletor.core.data.models.ChatMessage

sealed class NotificationContent {
    /**
     * The most general form, with optional id, timestamp, style, category, actions, extras and
     * Person.
     */
    data class Generic(
        val notificationId: Int? = null,
        val channelId: String,
        val timestamp: Long? = null,
        val title: String?,
        val message: String,
        val subText: String?,
        val intent: Intent,
        val person: Person? = null,
        val style: NotificationCompat.Style? = null,
        val category: String? = null,
        val actions: List<NotificationCompat.Action>? = null,
        val extras: Bundle? = null,
        val groupId: String?
    ) : NotificationContent()

    /**
     * Simpler content with preview image urls and an optional account label.
     */
    data class Basic(
        val channelId: String,
        val title: String?,
        val message: String,
        val associatedAccountDisplayNameOrHandle: String?,
        val groupId: String?,
        val person: Person?,
        val thumbnailPreviewUrl: String?,
        val previewUrl: String?,
        val intent: Intent
    ) : NotificationContent()

    /**
     * Chat notification built around one message, its chat and recent messages, with a required
     * Person.
     */
    data class Message(
        val notificationId: Int? = null,
        val channelId: String,
        val person: Person,
        val message: ChatMessage,
        val chat: Chat,
        val recentMessages: List<ChatMessage>,
        val intent: Intent,
        val associatedAccountDisplayNameOrHandle: String?,
    ) : NotificationContent()
}

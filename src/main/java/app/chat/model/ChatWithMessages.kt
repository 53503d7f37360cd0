/*
 * Holds one chat and its messages, along with the lookups a message list needs: which message IDs
 * open a new day, and where each message sits within its group. The expiration getter turns the
 * Joda duration into a java.time one through its millisecond count, so 30 seconds stays 30000 ms.
 */
package app.chat.model

import com.torletor.core.data.models.ChatType
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.UserRelationship
import org.joda.time.Duration
import org.joda.time.DateTime

/**
 * latestReadMessageByAccount is a LinkedHashMap, so its entries keep insertion order, and each key
 * may map to a null DateTime.
 */
data class ChatWithMessages(
    val id: String,
    val unread: Int,
    val messages: List<ChatMessageWithDeliveryInfo>,
    val messageIdsOfFirstMessageOfDay: List<String>,
    val messageIdsToPlacementInGroup: Map<String, MessagePlacement>,
    val account: TorleTorUser,
    val accountRelationship: UserRelationship,
    val createdAt: DateTime,
    val accepted: Boolean,
    val isSilenced: Boolean,
    val messageExpiration: Duration?,
    val latestReadMessageByAccount: LinkedHashMap<String, DateTime?>,
    val chatType: ChatType,
    val chatDisplayName: String?,
    val chatAvatar: String?
) {
    /** The message expiration as the chat details' options hold it (java.time), null when unset. */
    val expiration: java.time.Duration? get() = messageExpiration?.let { java.time.Duration.ofMillis(it.millis) }
}

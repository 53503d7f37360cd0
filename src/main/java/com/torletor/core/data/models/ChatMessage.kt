/*
 * Holds one chat message as decoded from JSON keys such as account_id and emoji_reactions, and
 * lets it be passed between Android components as a Parcelable. toOutgoing copies every field into
 * a ChatMessageWithDeliveryInfo, renaming id to messageId and adding a local id plus the given
 * DirectedMessage.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.DirectedMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import java.util.UUID

/**
 * Reactions and attachments are nullable yet default to empty lists, so callers must still handle
 * null: the defaults cover an absent value, not an explicit null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ChatMessage(
    @Json(name = "account_id")
    val accountId: String,
    @Json(name = "chat_id")
    val chatId: String,
    @Json(name = "content")
    val content: String?,
    @Json(name = "created_at")
    val createdAt: DateTime,
    @Json(name = "id")
    val id: String,
    @Json(name = "unread")
    val unread: Boolean,
    @Json(name = "discarded_at")
    val discardedAt: DateTime?,
    @Json(name = "emoji_reactions")
    val reactions: List<EmojiReaction>? = emptyList(),
    @Json(name = "media_attachments")
    val mediaAttachments: List<MediaAttachment>? = emptyList(),
) : Parcelable {
    companion object {
        /**
         * Placeholder message with empty ids and content, DateTime(0), not unread, not discarded,
         * and no reactions or attachments.
         */
        val EMPTY = ChatMessage("", "", "", DateTime(0), "", false, null, emptyList(), emptyList())
    }

    /** Copies this message's data together with a local id and its delivery info. */
    fun toOutgoing(localId: UUID?, deliveryInfo: DirectedMessage): ChatMessageWithDeliveryInfo {
        // A null localId gets a fresh random UUID, so two calls with null give two different local
        // ids for the same message.
        return ChatMessageWithDeliveryInfo(
            localId = localId ?: UUID.randomUUID(),
            accountId = accountId,
            chatId = chatId,
            content = content,
            createdAt = createdAt,
            messageId = id,
            unread = unread,
            discardedAt = discardedAt,
            reactions = reactions,
            mediaAttachments = mediaAttachments,
            deliveryInfo = deliveryInfo,
        )
    }
}

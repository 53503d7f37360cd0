/*
 * Models one chat message as parsed from JSON and passed between Android components through
 * Parcel, with a_2 values parceled by ParcelDateHelper. empty() hands out a shared placeholder
 * instance. toChatMessageWithDeliveryInfo copies the fields into the messaging feature's type,
 * together with a caller-supplied local id and delivery state.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import com.torletor.app.features.messaging.chat.domain.ChatMessageWithDeliveryInfo
import ff.a_2
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import t7.ParcelDateHelper

/**
 * Represents a message in a chat
 *
 **/
@JsonClass(generateAdapter = true)
@Parcelize
@TypeParceler<a_2?, ParcelDateHelper>()
data class ChatMessage(
    @Json(name = "account_id")
    val accountId: String,
    @Json(name = "chat_id")
    val chatId: String,
    @Json(name = "content")
    val content: String?,
    @Json(name = "created_at")
    val createdAt: a_2,
    @Json(name = "id")
    val id: String,
    @Json(name = "unread")
    val unread: Boolean,
    @Json(name = "discarded_at")
    val discardedAt: a_2?,
    @Json(name = "emoji_reactions")
    var reactions: List<EmojiReaction>? = emptyList(),
    @Json(name = "media_attachments")
    val mediaAttachments: List<MediaAttachment>? = emptyList(),
) : Parcelable {
    companion object {
        /**
         * The arguments are positional: content is the empty string, discardedAt is null,
         * reactions is an empty list and mediaAttachments keeps its default. empty() returns this
         * same instance each time, so assigning the var reactions on it changes what every later
         * caller sees.
         */
        private val EMPTY = ChatMessage(
            "",
            "",
            "",
            a_2(0L),
            "",
            false,
            null,
            emptyList(),
        )

        fun empty() = EMPTY
    }

    fun toChatMessageWithDeliveryInfo(
        localId: UUID,
        deliveryInfo: DeliveryInfo,
    ): ChatMessageWithDeliveryInfo {
        // id becomes messageId and mediaAttachments becomes media; the other fields are copied by
        // name.
        return ChatMessageWithDeliveryInfo(
            localId = localId,
            accountId = accountId,
            chatId = chatId,
            content = content,
            createdAt = createdAt,
            messageId = id,
            unread = unread,
            discardedAt = discardedAt,
            reactions = reactions,
            media = mediaAttachments,
            deliveryInfo = deliveryInfo,
        )
    }
}

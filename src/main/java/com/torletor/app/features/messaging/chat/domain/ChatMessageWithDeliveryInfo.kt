/*
 * Holds one chat message and its delivery info as a Parcelable value, so it can pass through
 * Parcel-based Android APIs. Values of type a_2? are written and read with ParcelDateHelper, as
 * set by the TypeParceler annotation.
 */
package com.torletor.app.features.messaging.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.torletor.app.data.models.DeliveryInfo
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.MediaAttachment
import ff.a_2
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import parceling.ParcelDateHelper
import java.util.UUID

/**
 * Domain Model for ChatMessage
 */
@Parcelize
@TypeParceler<a_2?, ParcelDateHelper>()
data class ChatMessageWithDeliveryInfo(
    val localId: UUID,
    val accountId: String,
    val chatId: String,
    val content: String?,
    val createdAt: a_2,
    val messageId: String,
    private val unread: Boolean,
    private val discardedAt: a_2?,
    private var reactions: List<EmojiReaction>?,
    val mediaAttachments: List<MediaAttachment>?,
    val deliveryInfo: DeliveryInfo
) : Parcelable {

    // Gives public read access to the private reactions list. The result may be null.
    fun readOnlyReactions() = reactions
}

package com.torletor.app.common.push

import org.joda.time.DateTime

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are non-null, so the adapter rejects payloads missing any of them.
 */
@JsonClass(generateAdapter = true)
data class NotificationChatInfo(
    @Json(name = "title") val title: String,
    @Json(name = "from_account_id") val fromAccountId: String,
    @Json(name = "chat_message_id") val chatMessageId: String,
    @Json(name = "chat_message_created_at") val chatMessageCreatedAt: DateTime
) {
    /** The account that sent the chat message. */
    fun accountId(): String = fromAccountId

    /** The id of the chat message the push tells about. */
    fun messageId(): String = chatMessageId
}

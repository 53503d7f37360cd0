/*
 * Holds the two required string ids, chat_id and deleted_message_id, which Moshi reads from and
 * writes to JSON.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletedChatMessageWebsocketPayload(
    @Json(name = "chat_id") val chatId: String,
    @Json(name = "deleted_message_id") val deletedMessageId: String
)

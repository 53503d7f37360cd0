/*
 * Holds the required "chat_id" and "deleted_message_id" strings of a JSON payload as non-null
 * values.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletedChatMessageWebsocketPayload(
    @Json(name = "chat_id")
    val chatId: String,

    @Json(name = "deleted_message_id")
    val deletedMessageId: String
)

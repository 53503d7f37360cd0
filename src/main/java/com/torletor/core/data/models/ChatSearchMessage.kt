/*
 * Pairs a chat id and message id with a matches string and the account's TorleTorUserAvatar, all
 * required JSON fields.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatSearchMessage(
    @Json(name = "chat_id")
    val chatId: String,
    @Json(name = "message_id")
    val messageId: String,
    @Json(name = "matches")
    val matches: String,
    @Json(name = "account")
    val account: TorleTorUserAvatar,
)

/*
 * Holds one chat search result: chat and message IDs, a matches string and an account avatar, all
 * required in JSON.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatSearchMessage (
    @Json(name = "chat_id") val chatId: String,
    @Json(name = "message_id") val messageId: String,
    @Json(name = "matches") val matches: String,
    @Json(name = "account") val account: TorleTorUserAvatar
)

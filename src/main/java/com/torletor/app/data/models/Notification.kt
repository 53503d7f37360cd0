/*
 * Models one notification from JSON: an id, type, creation time and account, plus an optional
 * status, chat message and total count that default to null when the constructor omits them.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import datetime.Instant

@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: NotificationType,
    @Json(name = "created_at")
    val createdAt: Instant,
    @Json(name = "account")
    val account: TorleTorUser,
    @Json(name = "status")
    val status: TruthStatus? = null,
    @Json(name = "target_chat_message")
    val targetChatMessage: ChatMessage? = null,
    @Json(name = "total_count")
    val totalCount: Int? = null
)

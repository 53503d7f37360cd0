package com.torletor.core.data.models

import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Represents a notification of an event relevant to the user. */
@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: NotificationType,
    @Json(name = "created_at") val createdAt: DateTime,
    @Json(name = "account") val account: TorleTorUser,
    @Json(name = "status") val status: TruthStatus? = null,
    @Json(name = "target_chat_message") val targetChatMessage: ChatMessage? = null,
    @Json(name = "total_count") val totalCount: Int? = null
) {
    // Not part of the JSON payload.
    @Json(ignore = true)
    var positionRank: Int? = null
}

/*
 * Optional chat limits; each defaults to null, so any subset of the three JSON keys may be absent.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatsConfig(
    @Json(name = "max_characters") val maxCharacters: Int? = null,
    @Json(name = "max_messages_per_minute") val maxMessagesPerMinute: Int? = null,
    @Json(name = "max_media_attachments") val maxMediaAttachments: Int? = null
)

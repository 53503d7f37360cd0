/*
 * Optional chat limits read from JSON. Each field defaults to null, so it stays null when its key
 * is absent or JSON null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatsConfig(
    @param:Json(name = "max_characters")
    val maxCharacters: Int? = null,
    @param:Json(name = "max_messages_per_minute")
    val maxMessagesPerMinute: Int? = null,
    @param:Json(name = "max_media_attachments")
    val maxMediaAttachments: Int? = null,
)

/*
 * Moshi model for a configuration object whose five sections are each optional and nullable,
 * defaulting to null when absent from the JSON.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    @Json(name = "media_attachments") val mediaAttachments: MediaAttachmentsConfig? = null,
    @Json(name = "statuses") val statuses: StatusesConfig? = null,
    @Json(name = "chats") val chats: ChatsConfig? = null,
    @Json(name = "polls") val polls: Polls? = null,
    @Json(name = "groups") val groups: Groups? = null,
)

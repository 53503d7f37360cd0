/*
 * Top-level configuration that groups optional sections for media attachments, statuses, chats,
 * polls, groups and tv. Each section is null when its JSON key is absent.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    @param:Json(name = "media_attachments")
    val mediaAttachments: MediaAttachmentsConfig? = null,
    @param:Json(name = "statuses")
    val statuses: StatusesConfig? = null,
    @param:Json(name = "chats")
    val chats: ChatsConfig? = null,
    @param:Json(name = "polls")
    val polls: Polls? = null,
    @param:Json(name = "groups")
    val groups: Groups? = null,
    @param:Json(name = "tv")
    val tv: TvConfig? = null
)

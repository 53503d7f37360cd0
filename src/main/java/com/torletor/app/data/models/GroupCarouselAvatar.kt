/*
 * Maps one group entry in an avatar carousel from JSON and hands id, avatar, displayName and seen
 * to BaseCarouselAvatar. Because seen is a var, it can change after parsing.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

import base.BaseCarouselAvatar

import com.torletor.app.data.models.groups.GroupVisibility

@JsonClass(generateAdapter = true)
data class GroupCarouselAvatar(
    @Json(name = "group_id") override val id: String,
    @Json(name = "group_avatar") override val avatar: String,
    @Json(name = "display_name") override val displayName: String,
    @Json(name = "seen") override var seen: Boolean,
    @Json(name = "visibility") val groupVisibility: GroupVisibility
) : BaseCarouselAvatar(id, avatar, displayName, seen)

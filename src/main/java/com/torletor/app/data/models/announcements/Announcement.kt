/*
 * Holds one announcement as read from JSON, with snake_case keys mapped to camelCase properties.
 */
package com.torletor.app.data.models.announcements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only thumbnailShape and seen have defaults, SQUARE and false, and these apply when their keys
 * are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class Announcement(
    val text: String,
    val title: String,
    val cta: String,
    val url: String,
    val disclaimer: String?,
    @Json(name = "expires_at") val expiresAt: String,
    val id: String,
    val thumbnail: String?,
    @Json(name = "thumbnail_static") val thumbnailStatic: String?,
    @Json(name = "thumbnail_shape") val thumbnailShape: ThumbnailShape? = ThumbnailShape.SQUARE,
    val seen: Boolean? = false,
)

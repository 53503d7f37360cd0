/*
 * Holds one announcement decoded from JSON, with snake_case keys mapped through Json names;
 * thumbnailShape defaults to SQUARE and seen to false when their keys are absent.
 */
package com.torletor.core.data.models.announcements

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    val seen: Boolean? = false
)

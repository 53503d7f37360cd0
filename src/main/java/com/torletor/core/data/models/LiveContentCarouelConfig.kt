/*
 * Carousel settings read from JSON; preview seconds and feed position are both optional and
 * default to null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveContentCarouelConfig(
    @Json(name = "preview_seconds") val previewSeconds: Int? = null,
    @Json(name = "feed_position") val feedPosition: Int? = null,
)

package com.torletor.core.data.models.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required; the JSON uses snake_case names for both URLs.
 */
@JsonClass(generateAdapter = true)
data class AIResultImage(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "origin_url") val originUrl: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int,
) {
    /** The page the picture comes from (the images screen opens it on a long press). */
    val sourceUrl: String get() = originUrl
}

/*
 * Describes one result image with its link, source page and pixel size, all required in JSON.
 */
package com.torletor.app.data.models.ai

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIResultImage(
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "origin_url") val originUrl: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int
)

/*
 * Holds one program entry of a live show: title, start_time and end_time are required, while
 * description and image_url default to null.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveShowProgram(
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String? = null,
        @Json(name = "start_time") val startTime: String,
        @Json(name = "end_time") val endTime: String,
        @Json(name = "image_url") val imageUrl: String? = null
)

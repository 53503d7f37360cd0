package com.torletor.app.data.models.placeholder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * description may be null or absent, and then reads as null. id must be present.
 */
@JsonClass(generateAdapter = true)
data class MediaDto(
    @Json(name = "id")
    val id: String,

    @Json(name = "description")
    val description: String?,
)

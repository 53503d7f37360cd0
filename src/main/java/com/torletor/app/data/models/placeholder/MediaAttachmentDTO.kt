/*
 * Moshi model pairing an id with an upload_complete flag that defaults to false.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAttachmentDTO(
    @Json(name = "id")
    val id: String,

    @Json(name = "upload_complete")
    val complete: Boolean = false,
)

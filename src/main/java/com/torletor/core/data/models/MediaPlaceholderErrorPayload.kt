/*
 * Holds two required string ids whose JSON keys differ from the property names.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPlaceholderErrorPayload(
    @Json(name = "placeholder_status_id")
    val statusPlaceholderId: String,
    @Json(name = "media_attachment_id")
    val mediaPlaceholderId: String
)

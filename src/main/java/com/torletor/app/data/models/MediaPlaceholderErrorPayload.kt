/*
 * Holds the two ids from an error payload; both are required, since neither type allows null nor
 * has a default.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPlaceholderErrorPayload(
    @Json(name = "placeholder_status_id")
    val statusPlaceholderId: String,

    @Json(name = "media_attachment_id")
    val mediaPlaceholderId: String
)

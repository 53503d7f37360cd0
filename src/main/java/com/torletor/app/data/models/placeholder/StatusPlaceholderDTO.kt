/*
 * Carries the server's reply about a placeholder; only id and published are non-nullable, and
 * StatusPlaceholder.updateFromDto reads published, uri and error from it.
 */
package com.torletor.app.data.models.placeholder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.torletor.app.core.common.error.ApiError

@JsonClass(generateAdapter = true)
data class StatusPlaceholderDTO(
    @Json(name = "id") val id: String,
    @Json(name = "status_id") var statusId: String?,
    @Json(name = "uri") val uri: String?,
    @Json(name = "media_attachments") val mediaAttachments: List<MediaAttachmentDTO>?,
    @Json(name = "errors") val error: ApiError.TruthErrors?,
    @Json(name = "published") var published: Boolean
)

package com.torletor.app.data.models.network

import R5.Json
import R5.JsonClass
import com.torletor.app.data.models.TruthMediaType

/**
 * Only id is required. Absent type or "processing" fall back to Unknown, but an explicit null for
 * them fails.
 */
@JsonClass(generateAdapter = true)
data class NetworkMediaAttachment(
    @Json(name = "id")
    val id: String,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "preview_url")
    val previewUrl: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "type")
    val type: TruthMediaType = TruthMediaType.Unknown,
    @Json(name = "processing")
    val state: NetworkMediaAttachmentState = NetworkMediaAttachmentState.Unknown,
)

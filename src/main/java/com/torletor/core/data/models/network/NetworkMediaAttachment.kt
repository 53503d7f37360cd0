/*
 * Models one media attachment. id is required, url, previewUrl and description default to null,
 * and type and state default to their Unknown members when their keys are absent.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.TruthMediaType

@JsonClass(generateAdapter = true)
data class NetworkMediaAttachment (
    @Json(name = "id") val id: String,
    @Json(name = "url") val url: String? = null,
    @Json(name = "preview_url") val previewUrl: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "type") val type: TruthMediaType = TruthMediaType.Unknown,
    @Json(name = "processing") val state: NetworkMediaAttachmentState = NetworkMediaAttachmentState.Unknown
)

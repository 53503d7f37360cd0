/*
 * Describes the JSON body of a status placeholder. Each snake_case key maps to one property. Only
 * id and revision have no default, so every other field falls back to null or false when its key
 * is missing.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.core.common.error.ApiError
import datetime.Instant

@JsonClass(generateAdapter = true)
data class NetworkStatusPlaceholder(
    @Json(name = "id") val id: String,
    @Json(name = "revision") val revision: Long,
    @Json(name = "draft") val draft: NetworkDraft? = null,
    @Json(name = "published") val published: Boolean = false,
    @Json(name = "drafted") val drafted: Boolean = false,
    @Json(name = "scheduled_at") val scheduledAt: Instant? = null,
    @Json(name = "status_id") val statusId: String? = null,
    @Json(name = "uri") val uri: String? = null,
    @Json(name = "updated_at") val updatedAt: Instant? = null,
    @Json(name = "errors") val errors: ApiError.TruthErrors? = null,
    @Json(name = "media_errors") val mediaErrors: List<NetworkMediaError>? = null,
    @Json(name = "media_attachments") val mediaAttachments: List<NetworkMediaAttachment>? = null,
    @Json(name = "idempotency") val idempotency: String? = null,
)

/*
 * Carries a status placeholder's JSON fields: its id and revision, an optional draft, published
 * and drafted flags, scheduling and update times, a linked status id and uri, and any errors or
 * media results attached to it.
 */
package com.torletor.core.data.models.network

import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.common.error.ApiError

/**
 * Only id and revision lack defaults, so the generated adapter treats them as required; every
 * other property may be absent and then falls back to null or false.
 */
@JsonClass(generateAdapter = true)
data class NetworkStatusPlaceholder(
    @Json(name = "id")
    val id: String,

    @Json(name = "revision")
    val revision: Long,

    @Json(name = "draft")
    val draft: NetworkDraft? = null,

    @Json(name = "published")
    val published: Boolean = false,

    @Json(name = "drafted")
    val drafted: Boolean = false,

    @Json(name = "scheduled_at")
    val scheduledAt: DateTime? = null,

    @Json(name = "status_id")
    val statusId: String? = null,

    @Json(name = "uri")
    val uri: String? = null,

    @Json(name = "updated_at")
    val updatedAt: DateTime? = null,

    @Json(name = "errors")
    val errors: ApiError.TruthErrors? = null,

    @Json(name = "media_errors")
    val mediaErrors: List<NetworkMediaError>? = null,

    @Json(name = "media_attachments")
    val mediaAttachments: List<NetworkMediaAttachment>? = null,

    @Json(name = "idempotency")
    val idempotency: String? = null
)

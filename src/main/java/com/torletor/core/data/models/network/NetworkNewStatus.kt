/*
 * Describes a status payload as JSON, mapping each Kotlin property to a snake_case key through its
 * @Json name. The @JsonClass flag makes Moshi's code generator produce the companion adapter that
 * parses and writes it.
 */
package com.torletor.core.data.models.network

import org.joda.time.DateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.NewPoll
import com.torletor.core.data.models.StatusVisibility

/**
 * Only text, title and media are non-nullable, so parsing fails unless those three keys carry
 * non-null values. hidePredictionPositions is the only property with a default, which is why the
 * adapter tracks its presence with a mask bit.
 */
@JsonClass(generateAdapter = true)
data class NetworkNewStatus(
    @Json(name = "status_id") val editingStatusId: String?,
    @Json(name = "status") val text: String,
    @Json(name = "title") val title: String,
    @Json(name = "media") val media: List<NetworkMediaDescription>,
    @Json(name = "poll") val poll: NewPoll?,
    @Json(name = "sensitive") val sensitive: Boolean?,
    @Json(name = "in_reply_to_id") val inReplyToId: String?,
    @Json(name = "quote_id") val quoteId: String?,
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "group_timeline_visible") val shareGroupTruthToFeed: Boolean?,
    @Json(name = "visibility") val visibility: StatusVisibility?,
    @Json(name = "scheduled_at") val scheduledAt: DateTime?,
    @Json(name = "content_type") val contentType: String?,
    @Json(name = "spoiler_text") val spoilerText: String?,
    @Json(name = "published") val published: Boolean?,
    @Json(name = "draft") val drafted: Boolean?,
    @Json(name = "hide_prediction_positions") val hidePredictionPositions: Boolean? = null,
)

/*
 * Moshi model of a status draft whose properties are all nullable and default to null. Each Json
 * annotation sets the wire key, which often differs from the Kotlin name: text is read from
 * "status", and shareGroupTruthToFeed from "group_timeline_visible".
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.StatusVisibility

/**
 * With generateAdapter set, Moshi converts this class through NetworkDraftJsonAdapter instead of
 * reflecting over its fields.
 */
@JsonClass(generateAdapter = true)
data class NetworkDraft (
    @Json(name = "status_id") val editingStatusId: String? = null,
    @Json(name = "status") val text: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "sensitive") val sensitive: Boolean? = null,
    @Json(name = "in_reply_to_id") val inReplyToId: String? = null,
    @Json(name = "quote_id") val quoteId: String? = null,
    @Json(name = "group_id") val groupId: String? = null,
    @Json(name = "group_timeline_visible") val shareGroupTruthToFeed: Boolean? = null,
    @Json(name = "visibility") val visibility: StatusVisibility? = null,
    @Json(name = "content_type") val contentType: String? = null,
    @Json(name = "spoiler_text") val spoilerText: String? = null,
    @Json(name = "poll") val poll: NetworkPoll? = null,
    @Json(name = "hide_prediction_positions") val hidePredictionPositions: Boolean? = null
)

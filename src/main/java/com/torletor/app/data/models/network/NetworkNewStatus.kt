/*
 * Moshi-mapped JSON body for a status, carrying its text, title, media descriptions, poll, reply,
 * quote, group, visibility, scheduling and draft settings.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.data.models.NewPoll
import com.torletor.app.data.models.StatusVisibility
import ff.a_2

/**
 * Only text, title and media are non-nullable, and no property has a default, so every constructor
 * argument must be supplied. The keys status_id, status, draft and group_timeline_visible differ
 * from their Kotlin property names.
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
    @Json(name = "scheduled_at") val scheduledAt: a_2?,
    @Json(name = "content_type") val contentType: String?,
    @Json(name = "spoiler_text") val spoilerText: String?,
    @Json(name = "published") val published: Boolean?,
    @Json(name = "draft") val drafted: Boolean?,
)

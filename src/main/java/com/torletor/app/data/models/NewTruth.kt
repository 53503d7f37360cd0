/*
 * Holds a new post's fields for JSON, with each Kotlin property bound to its snake_case key by
 * @Json and read or written by NewTruthJsonAdapter. Only status, warningText and sensitive are
 * non-null. shareGroupTruthToFeed is the only property with a default, which is null.
 */
package com.torletor.app.data.models

import com.torletor.app.data.api.service.status.StatusApiService
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTruth(
    @Json(name = "status") val status: String,
    @Json(name = "spoiler_text") val warningText: String,
    @Json(name = "in_reply_to_id") val inReplyToId: String?,
    @Json(name = "quote_id") val quotedId: String?,
    @Json(name = "visibility") val visibility: StatusApiService.StatusVisibility?,
    @Json(name = "sensitive") val sensitive: Boolean,
    @Json(name = "media_ids") val mediaIds: List<String>?,
    @Json(name = "scheduled_at") val scheduledAt: String?,
    @Json(name = "to") val mentions: List<String>?,
    @Json(name = "poll") val poll: NewPoll?,
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "group_timeline_visible") val shareGroupTruthToFeed: Boolean? = null
)

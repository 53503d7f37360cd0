/*
 * Holds a status draft as JSON key/value pairs, each property mapped to a snake_case key; every
 * property is nullable and defaults to null, so any subset of keys may be present.
 */
package com.torletor.app.data.models.network

import R5.Json
import R5.JsonClass
import com.torletor.app.data.models.StatusVisibility

/**
 * Asks for a generated adapter, NetworkDraftJsonAdapter below; note that editingStatusId maps to
 * status_id and shareGroupTruthToFeed to group_timeline_visible.
 */
@JsonClass(generateAdapter = true)
data class NetworkDraft(
    @Json(name = "status_id")
    val editingStatusId: String? = null,
    @Json(name = "status")
    val text: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "sensitive")
    val sensitive: Boolean? = null,
    @Json(name = "in_reply_to_id")
    val inReplyToId: String? = null,
    @Json(name = "quote_id")
    val quoteId: String? = null,
    @Json(name = "group_id")
    val groupId: String? = null,
    @Json(name = "group_timeline_visible")
    val shareGroupTruthToFeed: Boolean? = null,
    @Json(name = "visibility")
    val visibility: StatusVisibility? = null,
    @Json(name = "content_type")
    val contentType: String? = null,
    @Json(name = "spoiler_text")
    val spoilerText: String? = null,
    @Json(name = "poll")
    val poll: NetworkPoll? = null,
)

/*
 * Describes a hashtag with its name, its URL, a list of recent history values and a recent status
 * count. All four keys are required.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashtagResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "recent_history")
    val history: List<Double>,
    @Json(name = "recent_statuses_count")
    val recentStatusesCount: Long
)

/*
 * Holds a hashtag's name, url, list of recent history values and recent status count; all four are
 * required, with no defaults.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)

data class HashtagResponse(

    @Json(name = "name")
    val name:String,

    @Json(name = "url")
    val url: String,

    @Json(name = "recent_history")
    val history: List<Double>,

    @Json(name = "recent_statuses_count")
    val recentStatusesCount: Long,

)

/*
 * Holds four required strings read from the JSON keys date, last_updated, title and url; none may
 * be absent or null.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISearchResultResponse(
    @Json(name = "date") val date: String,
    @Json(name = "last_updated") val lastUpdated: String,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)

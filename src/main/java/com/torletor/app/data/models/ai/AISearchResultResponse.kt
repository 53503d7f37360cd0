/*
 * One dated, titled link read from the keys date, last_updated, title and url, all required.
 */
package com.torletor.app.data.models.ai

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISearchResultResponse(
    @Json(name="date")
    val date: String,
    @Json(name="last_updated")
    val lastUpdated: String,
    @Json(name="title")
    val title: String,
    @Json(name="url")
    val url: String
)

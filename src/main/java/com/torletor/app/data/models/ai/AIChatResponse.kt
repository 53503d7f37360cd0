/*
 * Holds a chat reply's text and its search results, and both are required when parsed from JSON.
 */
package com.torletor.app.data.models.ai

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIChatResponse(
    @Json(name = "content") val content: String,
    @Json(name = "search_results") val searchResults: List<AISearchResultResponse>
)

/*
 * Chat reply in which both the text content and the search_results list are required and have no
 * defaults.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIChatResponse(
    @Json(name = "content")
    val content: String,

    @Json(name = "search_results")
    val searchResults: List<AISearchResultResponse>
)

/*
 * Holds one AI search result. Only id, query and content must be supplied, and timestamp defaults
 * to the time of construction in milliseconds.
 */
package com.torletor.app.data.models.ai

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISearchResult(
    val id: String,
    val query: String,
    val content: String,
    val url: String? = null,
    val sources: List<AISource> = emptyList(),
    val images: List<AIResultImage> = emptyList(),
    val timestamp: Long = System.currentTimeMillis(),
    val strippedContent: String = "",
    val isStreaming: Boolean = false,
    val isError: Boolean = false
)

/*
 * Holds one AI search answer: its query, text, optional link, sources and images. The timestamp
 * defaults to creation time, and both flags default to false.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.JsonClass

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

/*
 * Payload of one stream event. Every field is nullable and defaults to null, so a JSON object with
 * any subset of keys decodes.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamValueWrapper(
    @Json(name = "id") val id: String? = null,
    @Json(name = "conversation_id") val conversationId: String? = null,
    @Json(name = "search_results") val searchResults: List<AISource>? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "images") val images: List<AIResultImage>? = null
)

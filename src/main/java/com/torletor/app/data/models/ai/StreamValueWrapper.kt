/*
 * Holds one streamed AI result chunk as read by Moshi; every property is nullable with a null
 * default, so an absent key leaves it null.
 */
package com.torletor.app.data.models.ai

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

/*
 * Describes the JSON body of a chat request, where only content is required and streaming is on
 * unless set otherwise.
 */
package com.torletor.app.data.models.ai

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIChatRequest(
    @Json(name = "content") val content: String,
    @Json(name = "conversation_id") val conversationId: String? = null,
    @Json(name = "stream") val stream: Boolean = true,
    @Json(name = "chunk_stream") val chunkStream: Boolean = false
)

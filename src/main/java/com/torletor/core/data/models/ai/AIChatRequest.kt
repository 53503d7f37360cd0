/*
 * Request body for one chat message, where content is required, conversation_id may be absent,
 * stream defaults to true and chunk_stream defaults to false.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AIChatRequest(
    @Json(name = "content")
    val content: String,

    @Json(name = "conversation_id")
    val conversationId: String? = null,

    @Json(name = "stream")
    val stream: Boolean = true,

    @Json(name = "chunk_stream")
    val chunkStream: Boolean = false
)

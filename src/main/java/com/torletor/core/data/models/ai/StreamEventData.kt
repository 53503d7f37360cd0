/*
 * Pairs an event type string with its nested value payload.
 */
package com.torletor.core.data.models.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamEventData(
    @Json(name = "type") val type: String,
    @Json(name = "value") val value: StreamValueWrapper
)

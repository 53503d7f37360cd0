/*
 * A stream event made of a type string and a wrapped value, both required.
 */
package com.torletor.app.data.models.ai

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamEventData(
    @Json(name="type")
    val type: String,
    @Json(name="value")
    val value: StreamValueWrapper
)

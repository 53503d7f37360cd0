/*
 * Wraps one optional string read from the JSON key streaming_api.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Urls(
    @Json(name = "streaming_api") val streamingApi: String? = null
)

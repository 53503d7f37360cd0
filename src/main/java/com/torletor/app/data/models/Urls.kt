/*
 * Holds an optional streaming_api URL string, null when the key is absent.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Urls(
    @Json(name = "streaming_api")
    val streamingApi: String? = null
)

/*
 * Wraps one required URL string carried under the url JSON key.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamUrl(
    @Json(name = "url")
    val url: String
)

/*
 * Holds one URL string, required in JSON under the key url.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamUrl(
    @Json(name="url") val url: String
)

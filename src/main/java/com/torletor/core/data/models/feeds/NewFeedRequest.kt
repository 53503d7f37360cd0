/*
 * Moshi-mapped name, description and visibility triple; visibility falls back to "public" when the
 * caller or the JSON omits it.
 */
package com.torletor.core.data.models.feeds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewFeedRequest(
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "visibility") val visibility: String = "public",
)

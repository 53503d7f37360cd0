/*
 * Request body for creating a feed; visibility defaults to "public" when the caller or the JSON
 * omits it.
 */
package com.torletor.app.data.models.feeds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewFeedRequest(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "visibility")
    val visibility: String = "public"
)

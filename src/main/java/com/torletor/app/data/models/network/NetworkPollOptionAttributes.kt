/*
 * Describes one poll option with optional text and option_number, both defaulting to null.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPollOptionAttributes(
    @Json(name = "text") val text: String? = null,
    @Json(name = "option_number") val optionNumber: Int? = null
)

/*
 * Describes a poll as a JSON object whose options_attributes, expires_in and multiple keys default
 * to an empty list, 0 and false.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPoll(
    @Json(name = "options_attributes") val options: List<NetworkPollOptionAttributes> = emptyList(),
    @Json(name = "expires_in") val expiresIn: Int = 0,
    @Json(name = "multiple") val multiple: Boolean = false
)

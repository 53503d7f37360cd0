/*
 * Poll settings as JSON; every property has a default, so an object missing any of the three keys
 * still parses.
 */
package com.torletor.core.data.models.network

import collections.readonly.EmptyList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPoll(
    @Json(name = "options_attributes") val options: List<NetworkPollOptionAttributes> = EmptyList,
    @Json(name = "expires_in") val expiresIn: Int = 0,
    @Json(name = "multiple") val multiple: Boolean = false,
)

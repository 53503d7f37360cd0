/*
 * Holds one poll option's text and option number as read from JSON, both nullable and defaulting
 * to null.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPollOptionAttributes(
    @Json(name = "text")
    val text: String? = null,

    @Json(name = "option_number")
    val optionNumber: Int? = null
)

/*
 * Pairs a required JSON "id" string with an optional "description" that defaults to null.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NetworkMediaAttributes(
    @Json(name = "id") val id : String,
    @Json(name = "description") val description: String? = null
)

/*
 * Holds a required "id" and a nullable "description", which has no default and must be passed.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMediaDescription(
    @Json(name = "id") val id : String,
    @Json(name = "description") val description: String?
)

/*
 * Wraps a single required string read from the JSON "id" field.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMediaPlaceholder(
    @Json(name = "id") val id : String
)

/*
 * Moshi-mapped JSON object with a required string id and an optional description that defaults to
 * null.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMediaAttributes(@Json(name = "id") val id: String, @Json(name = "description") val description: String? = null)

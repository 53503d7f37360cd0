/*
 * Moshi-mapped JSON object that holds only a required string id.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkMediaPlaceholder(@Json(name = "id") val id: String)

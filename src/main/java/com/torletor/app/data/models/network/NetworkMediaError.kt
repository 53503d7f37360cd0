/*
 * Moshi-mapped JSON object pairing a required string id with a required ApiError.TruthErrors error
 * value.
 */
package com.torletor.app.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.app.core.common.error.ApiError

@JsonClass(generateAdapter = true)
data class NetworkMediaError(@Json(name = "id") val id: String, @Json(name = "error") val error: ApiError.TruthErrors)

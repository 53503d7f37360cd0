/*
 * Pairs a required "id" string with a required "error" of type ApiError.TruthErrors.
 */
package com.torletor.core.data.models.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.common.error.ApiError

@JsonClass(generateAdapter = true)
data class NetworkMediaError(
    @Json(name = "id") val id : String,
    @Json(name = "error") val error: ApiError.TruthErrors
)

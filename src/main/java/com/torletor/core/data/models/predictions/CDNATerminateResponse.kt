/*
 * Moshi model for a terminate reply: status is required and non-null, while errorCode and
 * errorMessage default to null when absent.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNATerminateResponse(
    @Json(name = "status") val status: String,
    @Json(name = "errorCode") val errorCode: String? = null,
    @Json(name = "errorMessage") val errorMessage: String? = null
)

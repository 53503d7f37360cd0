/*
 * Holds the one_time_challenge string; the annotation lets Moshi find its adapter.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyIntegrityResponse(
    @Json(name = "one_time_challenge") val challenge: String,
)

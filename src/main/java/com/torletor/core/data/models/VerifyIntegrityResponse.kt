/*
 * Holds the one-time challenge string that Moshi's generated adapter reads from JSON.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyIntegrityResponse(
    @Json(name = "one_time_challenge") val challenge: String
)

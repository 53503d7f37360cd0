/*
 * Wraps the single required settings object of the response, read through
 * MfaStatusResponseJsonAdapter.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaStatusResponse(
    @Json(name = "settings") val settings: Settings
)

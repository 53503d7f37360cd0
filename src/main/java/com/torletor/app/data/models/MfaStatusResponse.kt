/*
 * Wraps the Settings object found under the settings key of a JSON response.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MfaStatusResponse(
    @Json(name = "settings")
    val settings: Settings
)

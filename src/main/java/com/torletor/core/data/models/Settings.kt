/*
 * Two required boolean flags, enabled and totp, read from JSON keys of the same names.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "totp") val totp: Boolean
)

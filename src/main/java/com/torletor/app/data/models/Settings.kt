/*
 * Two required flags, enabled and totp, kept in JSON under the same names.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings (
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "totp")
    val totp: Boolean
)

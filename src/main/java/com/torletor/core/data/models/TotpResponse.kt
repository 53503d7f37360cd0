/*
 * Holds the TOTP setup reply, mapping JSON "key" and "provisioning_uri" to required strings.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotpResponse(
    @Json(name = "key") val secretKey: String,
    @Json(name = "provisioning_uri") val qrCodeUri: String
)

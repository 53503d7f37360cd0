/*
 * Two required, non-null strings that Moshi maps from the JSON fields "key" and
 * "provisioning_uri".
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TotpResponse(
    @Json(name = "key") val secretKey: String,
    @Json(name = "provisioning_uri") val qrCodeUri: String
)

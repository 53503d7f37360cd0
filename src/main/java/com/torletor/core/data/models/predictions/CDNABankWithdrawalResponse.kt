/*
 * Holds a withdrawal call's result. Every property has a default, so absent keys become null, or
 * false for success, and amountWithdrawn stays the string received.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNABankWithdrawalResponse(
    @Json(name = "username") val username: String? = null,
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "message") val message: String? = null,
    @Json(name = "bankReference") val bankReference: String? = null,
    @Json(name = "amountWithdrawn") val amountWithdrawn: String? = null,
    @Json(name = "responseStatus") val responseStatus: String? = null
)

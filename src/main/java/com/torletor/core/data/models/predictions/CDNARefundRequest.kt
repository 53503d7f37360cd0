/*
 * Moshi model for a refund request body: amount, cardReference and a nested CDNARequestHeader are
 * required, and currencyCode falls back to a default when the key is missing.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNARefundRequest(
    @Json(name = "amount") val amount: String,
    @Json(name = "cardReference") val cardReference: String,
    @Json(name = "currencyCode") val currencyCode: String = "USD",
    @Json(name = "header") val header: CDNARequestHeader
)

/*
 * Moshi model for a refund reply: the header, transactionNumber and cardError are all nullable and
 * default to null, so an empty object still parses.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNARefundResponse(
    @Json(name = "header") val header: CDNARefundHeader? = null,
    @Json(name = "transactionNumber") val transactionNumber: String? = null,
    @Json(name = "cardError") val cardError: String? = null
)

package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Stored CDNA card information for predictions
 */
@JsonClass(generateAdapter = true)
data class CDNACard(
    @Json(name = "cardReference")
    val cardReference: String,
    @Json(name = "cardType")
    val cardType: String,
    @Json(name = "presentationNumber")
    val presentationNumber: String,
    @Json(name = "holderName")
    val holderName: String? = null,
    @Json(name = "expiryDate")
    val expiryDate: String? = null,
    @Json(name = "minimumAmountDeposit")
    val minimumAmountDeposit: String? = null,
    @Json(name = "maximumAmountDeposit")
    val maximumAmountDeposit: String? = null,
    @Json(name = "minimumAmountRefund")
    val minimumAmountRefund: String? = null,
    @Json(name = "maximumAmountRefund")
    val maximumAmountRefund: String? = null,
    @Json(name = "storedAtTimestamp")
    val storedAtTimestamp: Long? = null,
    @Json(name = "primary")
    val primary: Boolean = false,
    @Json(name = "verified")
    val verified: Boolean = false,
    @Json(name = "terminatable")
    val terminatable: Boolean = false,
    @Json(name = "expired")
    val expired: Boolean = false
)

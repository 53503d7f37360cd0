/*
 * Models a card-list response: status fields, saved payment cards, deposit bounds, feature flags
 * and risk thresholds. Only responseStatus, statusCode, message and serverTime lack defaults, so a
 * JSON body without any of the other keys still parses through the generated adapter.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Deposit bounds are strings that stay null when absent, and risk thresholds are nullable Ints.
 * Counters default to 0, flags to false and paymentCards to an empty list.
 */
@JsonClass(generateAdapter = true)
data class CDNACardListResponse(
    @Json(name = "responseStatus")
    val responseStatus: String,

    @Json(name = "statusCode")
    val statusCode: Int,

    @Json(name = "message")
    val message: String,

    @Json(name = "serverTime")
    val serverTime: Long,

    @Json(name = "paymentCards")
    val paymentCards: List<CDNACard> = emptyList(),

    @Json(name = "minimumAmountDeposit")
    val minimumAmountDeposit: String? = null,

    @Json(name = "maximumAmountDeposit")
    val maximumAmountDeposit: String? = null,

    @Json(name = "cardPaymentsEnabled")
    val cardPaymentsEnabled: Boolean = false,

    @Json(name = "cardRefundsEnabled")
    val cardRefundsEnabled: Boolean = false,

    @Json(name = "previouslyFunded")
    val previouslyFunded: Boolean = false,

    @Json(name = "maxNumberOfPaymentCards")
    val maxNumberOfPaymentCards: Int = 0,

    @Json(name = "highRiskThreshold")
    val highRiskThreshold: Int? = null,

    @Json(name = "highRiskWarningThreshold")
    val highRiskWarningThreshold: Int? = null,

    @Json(name = "totalCardFunded")
    val totalCardFunded: Int = 0,

    @Json(name = "withdrawalHoldForHighRisk")
    val withdrawalHoldForHighRisk: Boolean = false
)

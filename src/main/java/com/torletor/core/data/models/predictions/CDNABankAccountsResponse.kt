package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper object listing the member's bank accounts.
 */
@JsonClass(generateAdapter = true)
data class CDNABankAccountsResponse(
    @Json(name = "bankPaymentsEnabled") val bankPaymentsEnabled: Boolean = false,
    @Json(name = "memberLoginName") val memberLoginName: String? = null,
    @Json(name = "username") val username: String? = null,

    @Json(name = "bankAccounts") val bankAccounts: List<CDNABankAccount> = emptyList(),

    @Json(name = "maxNumberOfBankAccounts") val maxNumberOfBankAccounts: Int = 0,

    @Json(name = "minDeposit") val minDeposit: String? = null,

    @Json(name = "previouslyFunded") val previouslyFunded: Boolean = false,

    // Top-level success/message flag.
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "message") val message: String? = null,
)

/*
 * Holds the JSON result of adding a bank account: the account, a status string and a rejection
 * reason, all optional.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNAAddBankAccountResponse(
    @Json(name = "bankAccount") val bankAccount: CDNABankAccount? = null,
    @Json(name = "statusType") val statusType: String? = null,
    @Json(name = "rejectionReason") val rejectionReason: String? = null
)

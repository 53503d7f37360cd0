/*
 * Holds four nullable strings read from the JSON keys status, transaction_id, amount and message,
 * each defaulting to null when absent.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawResult(
    @Json(name = "status") val status: String? = null,
    @Json(name = "transaction_id") val transactionId: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "message") val message: String? = null,
)

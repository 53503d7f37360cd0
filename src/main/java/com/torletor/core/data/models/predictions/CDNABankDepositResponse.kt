/*
 * Holds a deposit call's result; every property has a default, so its adapter can build it from
 * any subset of keys, leaving missing ones null or false.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CDNABankDepositResponse(
    @Json(name = "depositReference") val depositReference: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "successful") val successful: Boolean = false,
    @Json(name = "responseCode") val responseCode: String? = null
)

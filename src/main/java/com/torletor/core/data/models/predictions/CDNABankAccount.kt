/*
 * Describes one bank account as decoded from JSON. Every string field and the timestamp are
 * nullable and default to null. When a key is missing from the JSON, the constructor default for
 * that property is used instead.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Flags missing from the JSON default to not primary and not terminated, but terminatable defaults
 * to true, so an absent terminatable key reads as true.
 */
@JsonClass(generateAdapter = true)
data class CDNABankAccount(
    @Json(name = "memberLoginName") val memberLoginName: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "settlementAccountId") val settlementAccountId: String? = null,
    @Json(name = "bankName") val bankName: String? = null,
    @Json(name = "abaCheckingRoutingNumber") val abaCheckingRoutingNumber: String? = null,
    @Json(name = "abaACHRoutingNumber") val abaACHRoutingNumber: String? = null,
    @Json(name = "abaWireRoutingNumber") val abaWireRoutingNumber: String? = null,
    @Json(name = "accountNumber") val accountNumber: String? = null,
    @Json(name = "accountNumberType") val accountNumberType: String? = null,
    @Json(name = "ownerLastName") val ownerLastName: String? = null,
    @Json(name = "ownerFirstName") val ownerFirstName: String? = null,
    @Json(name = "bankAccountId") val bankAccountId: String? = null,
    @Json(name = "primary") val primary: Boolean = false,
    @Json(name = "terminated") val terminated: Boolean = false,
    @Json(name = "terminatable") val terminatable: Boolean = true,
    @Json(name = "bankAccountType") val bankAccountType: String? = null,
    @Json(name = "authorizedAtTimestamp") val authorizedAtTimestamp: Long? = null,
    @Json(name = "verificationStatus") val verificationStatus: String? = null,
    @Json(name = "verifier") val verifier: String? = null,
    @Json(name = "rtnNumber") val rtnNumber: String? = null,
    @Json(name = "countryCode") val countryCode: String? = null
)

/*
 * Describes a saved payment card from JSON; every field except the card reference is optional.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentCard(
    @Json(name = "card_reference") val cardReference: String,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "last_four") val lastFour: String? = null,
    @Json(name = "bank_name") val bankName: String? = null,
    @Json(name = "expiry_date") val expiryDate: String? = null,
    @Json(name = "is_default") val isDefault: Boolean = false,
)

/*
 * Models one prediction-market order as read from and written to JSON, with each Kotlin property
 * mapped to a snake_case key. Apart from id, side and symbol, every field is nullable and defaults
 * to null, so a sparse payload still produces an object.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves PredictionOrderJsonAdapter for this class because of this annotation. id, side
 * and symbol default to an empty string when their keys are absent. cost is an Int, while the
 * other monetary fields are Double.
 */
@JsonClass(generateAdapter = true)
data class PredictionOrder(
    @Json(name = "id") val id: String = "",
    @Json(name = "status") val status: String? = null,
    @Json(name = "event_id") val eventId: String? = null,
    @Json(name = "event_title") val eventTitle: String? = null,
    @Json(name = "price") val price: Double? = null,
    @Json(name = "cost_basis") val costBasis: Double? = null,
    @Json(name = "side") val side: String = "",
    @Json(name = "contract_id") val contractId: String? = null,
    @Json(name = "contract_title") val contractTitle: String? = null,
    @Json(name = "quantity") val quantity: Double? = null,
    @Json(name = "previous_chance") val previousChance: Double? = null,
    @Json(name = "current_chance") val currentChance: Double? = null,
    @Json(name = "settlement_price") val settlementPrice: Double? = null,
    @Json(name = "current_value") val currentValue: Double? = null,
    @Json(name = "order_date") val orderDate: String? = null,
    @Json(name = "payout") val payout: Double? = null,
    @Json(name = "returned_amount") val returnedAmount: Double? = null,
    @Json(name = "current_position_value") val currentPositionValue: Double? = null,
    @Json(name = "symbol") val symbol: String = "",
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "reject_reason") val rejectReason: String? = null,
    @Json(name = "cost") val cost: Int? = null
)

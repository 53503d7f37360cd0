/*
 * Holds one prediction-market order as decoded from JSON. Each wire name maps to a Kotlin
 * property, and every property is nullable with a null default, so an object can be built from any
 * subset of the fields.
 */
package com.torletor.core.data.models.predictions

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PredictionPositionOrder(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "event_id") val eventId: String? = null,
    @Json(name = "event_title") val eventTitle: String? = null,
    @Json(name = "price_per_share") val pricePerShare: Double? = null,
    @Json(name = "cost_basis") val costBasis: Double? = null,
    @Json(name = "side") val side: String? = null,
    @Json(name = "contract_id") val contractId: String? = null,
    @Json(name = "contract_title") val contractTitle: String? = null,
    @Json(name = "quantity") val quantity: Double? = null,
    @Json(name = "previous_chance") val previousChance: Double? = null,
    @Json(name = "current_chance") val currentChance: Double? = null,
    @Json(name = "current_value") val currentValue: Double? = null,
    @Json(name = "order_date") val orderDate: String? = null,
    @Json(name = "payout") val payout: Double? = null,
    @Json(name = "reject_reason") val rejectReason: String? = null,
    @Json(name = "current_position_value") val currentPositionValue: Double? = null
) : Parcelable

/*
 * Describes one prediction-market position decoded from JSON and passed between Android components
 * as a Parcelable. Every field is nullable with a null default, so a partial payload still
 * decodes.
 */
package com.torletor.core.data.models.predictions

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PredictionPosition(
    @Json(name = "position_id") val positionId: String? = null,
    @Json(name = "event_title") val eventTitle: String? = null,
    @Json(name = "contract_title") val contractTitle: String? = null,
    @Json(name = "side") val side: String? = null,
    @Json(name = "previous_chance") val previousChance: Double? = null,
    @Json(name = "current_chance") val currentChance: Double? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "quantity") val quantity: Double? = null,
    @Json(name = "unrealized_pnl") val unrealizedPnl: Double? = null,
    @Json(name = "realized_pnl") val realizedPnl: Double? = null,
    @Json(name = "orders") val orders: List<PredictionPositionOrder>? = null,
    @Json(name = "average_price") val averagePrice: Double? = null,
    @Json(name = "thumbnail_url") val thumbnailUrl: String? = null,
    @Transient val statusId: String? = null,
) : Parcelable

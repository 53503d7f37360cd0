/*
 * Holds a prediction portfolio summary read from JSON, with every amount kept as a string; balance
 * is non-null and defaults to "0", and the other five fields default to null.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionPortfolio(
    @Json(name = "balance") val balance: String = "0",
    @Json(name = "trend") val trend: String? = null,
    @Json(name = "trend_direction") val trendDirection: String? = null,
    @Json(name = "positions") val positionsBalance: String? = null,
    @Json(name = "cash") val cash: String? = null,
    @Json(name = "win_rate") val winRate: String? = null
)

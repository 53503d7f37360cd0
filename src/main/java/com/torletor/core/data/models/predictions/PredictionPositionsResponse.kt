/*
 * Top-level reply for a positions request: a required status id and an optional list of positions
 * that defaults to null.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionPositionsResponse(
    @Json(name = "status_id") val statusId: String,
    @Json(name = "positions") val positions: List<PredictionPosition>? = null
)

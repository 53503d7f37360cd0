/*
 * Holds one golf leaderboard row read from JSON; a missing key falls back to its default instead
 * of failing.
 */
package com.torletor.core.data.models.predictions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GolfLeaderboardEntry(
    @Json(name = "name") val name: String = "",
    @Json(name = "score_to_par") val scoreToPar: Int = 0,
    @Json(name = "total_strokes") val totalStrokes: Int = 0,
    @Json(name = "position") val position: Int? = null,
)

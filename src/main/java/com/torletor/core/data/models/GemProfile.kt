/*
 * A Parcelable with four required values; the JSON key gem_amount maps to gemCount as a Float, and
 * the other keys map to rank, change24h and dailyPercentage.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GemProfile(
	@Json(name ="rank") val rank: String,
	@Json(name ="change_24h") val change24h: Int,
	@Json(name ="gem_amount") val gemCount: Float,
	@Json(name ="daily_percentage") val dailyPercentage: Int,
) : Parcelable

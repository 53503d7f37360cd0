/*
 * Holds one leaderboard row: a rank string, the ranked account and its gem amount, read from JSON
 * and passed around as a Parcelable.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class GemsLeaderboardEntry(
    @Json(name = "rank")
    val rank: String,
    @Json(name = "account")
    val account: TruthBasicUser,
    @Json(name = "gem_amount")
    val gemCount: Float,
) : Parcelable

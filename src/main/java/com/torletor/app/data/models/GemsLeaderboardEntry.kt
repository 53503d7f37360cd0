/*
 * Holds one leaderboard row that Moshi builds from JSON and that can pass between Android
 * components as a Parcelable. The parcel carries rank, then the nested account, then gemCount.
 */
package com.torletor.app.data.models

import moshi.Json
import moshi.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GemsLeaderboardEntry(
    @Json(name = "rank") val rank: String,
    @Json(name = "account") val account: TruthBasicUser,
    @Json(name = "gem_amount") val gemCount: Float,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this same order, so any change here must be mirrored there or the
     * fields will be read out of place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rank)
        account.writeToParcel(dest, flags)
        dest.writeFloat(gemCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GemsLeaderboardEntry> = GemsLeaderboardEntryCreator()
    }

    class GemsLeaderboardEntryCreator : Parcelable.Creator<GemsLeaderboardEntry> {
        override fun createFromParcel(parcel: Parcel): GemsLeaderboardEntry = GemsLeaderboardEntry(
            rank = parcel.readString()!!,
            account = TruthBasicUser.CREATOR.createFromParcel(parcel),
            gemCount = parcel.readFloat(),
        )

        override fun newArray(size: Int): Array<GemsLeaderboardEntry?> = arrayOfNulls(size)
    }
}

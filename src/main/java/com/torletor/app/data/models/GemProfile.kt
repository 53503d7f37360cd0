/*
 * Holds a rank string, a 24-hour change, a gem amount and a daily percentage, all required in
 * JSON, and passes them between Android components as a Parcelable. The gem_amount key maps to
 * gemCount. Parcel writes and reads must keep the same order: rank, change24h, gemCount,
 * dailyPercentage.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GemProfile(
    @Json(name = "rank") val rank: String,
    @Json(name = "change_24h") val change24h: Int,
    @Json(name = "gem_amount") val gemCount: Float,
    @Json(name = "daily_percentage") var dailyPercentage: Int

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(rank)
        writeInt(change24h)
        writeFloat(gemCount)
        writeInt(dailyPercentage)
    }

    class GemProfileCreator : Parcelable.Creator<GemProfile> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // rank is non-null, so writeToParcel never stores a null string there; the !! throws
            // if the parcel holds one at that position anyway.
            GemProfile(
                readString()!!, readInt(), readFloat(), readInt()
            )
        }

        override fun newArray(size: Int): Array<GemProfile?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GemProfile> = GemProfileCreator()
    }
}

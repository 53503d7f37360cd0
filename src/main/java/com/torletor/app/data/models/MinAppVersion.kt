/*
 * Carries a minimum version number and a forced flag, parsed from JSON and passed between Android
 * components as a Parcelable.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MinAppVersion (
    @Json(name = "minimum")
    val minimum: Int,
    @Json(name = "forced")
    val forced: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MinAppVersion> = MinAppVersionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(minimum)
            // forced travels as an int, 1 for true and 0 for false, written after minimum;
            // createFromParcel reads in the same order and treats any non-zero value as true.
            writeInt(if (forced) 1 else 0)
        }
    }

    class MinAppVersionCreator : Parcelable.Creator<MinAppVersion> {
        override fun createFromParcel(parcel: Parcel): MinAppVersion {
            return MinAppVersion(
                minimum = parcel.readInt(),
                forced = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MinAppVersion?> {
            return arrayOfNulls(size)
        }
    }
}

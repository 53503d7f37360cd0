/*
 * Holds a required original and an optional small MediaSize, decoded from JSON and passed between
 * Android components as a Parcelable.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "small")
    val small: MediaSize?,
    @Json(name = "original")
    val original: MediaSize
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag of 0 or 1 marks whether small follows, because a nullable value
        // cannot be written bare; createFromParcel must read the flag, small and original in
        // exactly this order.
        if (small == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            small.writeToParcel(parcel, flags)
        }
        original.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(
                    small = if (parcel.readInt() == 0) null else MediaSize.CREATOR.createFromParcel(parcel),
                    original = MediaSize.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}

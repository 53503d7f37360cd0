/*
 * A country entry made of region code, phone code, flag and display name, all required non-null
 * strings. It can be read from JSON and passed between components as an Android Parcel.
 * writeToParcel and CREATOR must keep the same field order, so a change to one needs the same
 * change to the other.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryInfo(
    @param:Json(name = "region_code") val regionCode: String,
    @param:Json(name = "phone_code") val phoneCode: String,
    @param:Json(name = "flag") val flag: String,
    @param:Json(name = "display_name") val displayName: String
): Parcelable {
    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written in the order regionCode, phoneCode, flag, displayName.
        dest.writeString(regionCode)
        dest.writeString(phoneCode)
        dest.writeString(flag)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryInfo> = object : Parcelable.Creator<CountryInfo> {
            // Reads the four strings in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = CountryInfo(
                regionCode = parcel.readString()!!,
                phoneCode = parcel.readString()!!,
                flag = parcel.readString()!!,
                displayName = parcel.readString()!!,
            )

            // Returns an array of the given size filled with nulls.
            override fun newArray(size: Int) = arrayOfNulls<CountryInfo>(size)
        }
    }
}

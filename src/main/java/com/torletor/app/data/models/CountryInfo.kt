/*
 * Moshi model for a country entry with four required strings. It is also passed between Android
 * components as a Parcelable, through a hand-written creator that reads fields in the order
 * writeToParcel writes them.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class CountryInfo(
    @Json(name = "region_code") val regionCode: String,
    @Json(name = "phone_code") val phoneCode: String,
    @Json(name = "flag") val flag: String,
    @Json(name = "display_name") val displayName: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryInfo> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<CountryInfo> {
            // Reads must follow writeToParcel's order exactly; readString()!! throws if the parcel
            // holds null where a string is expected.
            override fun createFromParcel(inParcel: Parcel): CountryInfo {
                return CountryInfo(
                    regionCode = inParcel.readString()!!,
                    phoneCode = inParcel.readString()!!,
                    flag = inParcel.readString()!!,
                    displayName = inParcel.readString()!!,
                )
            }

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<CountryInfo?> {
                return Array(size) {
                    null
                }
            }

        }
    }

    /**
     * Zero, because the parcel carries no file descriptors, only four strings.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionCode)
        dest.writeString(phoneCode)
        dest.writeString(flag)
        dest.writeString(displayName)
    }
}

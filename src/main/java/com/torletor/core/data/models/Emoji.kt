/*
 * Describes a custom emoji with five optional fields, mapped from snake_case JSON keys by Moshi
 * and flattened into an Android Parcel. The parcel layout is a fixed sequence of strings and ints
 * with no field tags, so writeToParcel and CREATOR must change together.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Emoji(
    @Json(name = "shortcode") val shortcode: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "static_url") val staticUrl: String? = null,
    @Json(name = "visible_in_picker") val visibleInPicker: Boolean? = null,
    @Json(name = "category") val category: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortcode)
        dest.writeString(url)
        dest.writeString(staticUrl)
        // Presence flag followed by the value
        if (visibleInPicker == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (visibleInPicker) 1 else 0)
        }
        dest.writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Emoji> = object : Parcelable.Creator<Emoji> {
            // Reads in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = Emoji(
                shortcode = parcel.readString(),
                url = parcel.readString(),
                staticUrl = parcel.readString(),
                visibleInPicker = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                category = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Emoji>(size)
        }
    }
}

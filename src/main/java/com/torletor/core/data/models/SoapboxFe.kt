/*
 * Holds four optional front-end settings, each defaulting to null, and flattens them into an
 * Android Parcel. writeToParcel writes the fields in a fixed order: search, frequentlyUsedEmojis,
 * isDeveloper, notifications. Each field sits behind an int marker, 0 for null or 1 followed by
 * the value. Nested objects write themselves, and the boolean goes through HashUtils.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.HashUtils
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
data class SoapboxFe(
    @Json(name = "search") val search: Search? = null,
    @Json(name = "frequently_used_emojis") val frequentlyUsedEmojis: FrequentlyUsedEmojis? = null,
    @Json(name = "is_developer") val isDeveloper: Boolean? = null,
    @Json(name = "notifications") val notifications: Notifications? = null
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SoapboxFe> =
            ParcelCreator<SoapboxFe>(14) as Parcelable.Creator<SoapboxFe>
    }

    override fun describeContents(): Int = 0
    /**
     * This order is the parcel layout; anything reading it must consume markers and values in the
     * same sequence, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (search != null) {
            parcel.writeInt(1)
            search.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (frequentlyUsedEmojis != null) {
            parcel.writeInt(1)
            frequentlyUsedEmojis.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The null branch writes only the 0 marker, as the other fields do.
        if (isDeveloper != null) HashUtils.writeIntAndBoolean(parcel, 1, isDeveloper) else parcel.writeInt(0)
        if (notifications != null) {
            parcel.writeInt(1)
            notifications.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}

/*
 * Wraps an optional SoapboxFe settings block, read from the JSON key soapbox_fe and written to an
 * Android Parcel.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
data class SettingsStore(
    @Json(name = "soapbox_fe") val soapboxFe: SoapboxFe? = null
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsStore> =
            ParcelCreator<SettingsStore>(13) as Parcelable.Creator<SettingsStore>
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 int comes before the field so a reader can tell present from null before
        // reading SoapboxFe's own data.
        if (soapboxFe != null) {
            parcel.writeInt(1)
            soapboxFe.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}

/*
 * Pleroma-specific account flags plus a nested SettingsStore, each optional and null by default,
 * readable from JSON and written field by field into an Android Parcel.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
data class Pleroma(

    @Json(
        name = "is_admin"
    )
    val isAdmin: Boolean? = null,

    @Json(
        name = "settings_store"
    )
    val settingsStore: SettingsStore? = null,

    @Json(
        name = "is_moderator"
    )
    val isModerator: Boolean? = null

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written as a 0/1 presence flag, followed by its value only when present;
        // booleans become 1 or 0.
        if (isAdmin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAdmin) 1 else 0)
        }
        if (settingsStore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Calling writeToParcel directly, rather than Parcel.writeParcelable, writes no class
            // name here, so the reader must rebuild a SettingsStore at this position.
            settingsStore.writeToParcel(dest, flags)
        }
        if (isModerator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isModerator) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pleroma> = ParcelCreator(7)
    }
}

/*
 * Holds optional admin and moderator flags plus optional settings, readable from JSON through
 * Moshi and sendable through a Parcel.
 */
package com.torletor.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class Pleroma(@Json(name = "is_admin") val isAdmin: Boolean? = null, @Json(name = "settings_store") val settingsStore: SettingsStore? = null, @Json(name = "is_moderator") val isModerator: Boolean? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val admin = isAdmin
        // Each nullable value is written as a 0 or 1 presence flag followed, when present, by its
        // data; a Boolean is written as the int 1 or 0.
        if (admin == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (admin) 1 else 0) }
        val settings = settingsStore
        if (settings == null) dest.writeInt(0) else { dest.writeInt(1); settings.writeToParcel(dest, flags) }
        val moderator = isModerator
        if (moderator == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (moderator) 1 else 0) }
    }
    class PleromaCreator : Parcelable.Creator<Pleroma> {
        override fun createFromParcel(parcel: Parcel): Pleroma {
            // Reads fields in the order they were written: admin, settings, moderator. Any nonzero
            // int reads back as true. Changing the order on only one side would misread every
            // later field.
            val isAdmin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val settings = if (parcel.readInt() == 0) null else SettingsStore.CREATOR.createFromParcel(parcel)
            val isModerator = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return Pleroma(isAdmin, settings, isModerator)
        }
        override fun newArray(size: Int): Array<Pleroma?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Pleroma> = PleromaCreator()
    }
}

/*
 * Wraps a single TombstoneReason with JSON mapping and Android Parcel support. The parcel form is
 * only the enum constant's name: writeToParcel writes it, and TombstoneCreator turns it back into
 * a constant through valueOf.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Tombstone(
    @Json(name = "reason") val reason: TombstoneReason,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(reason.name)
    }

    class TombstoneCreator : Parcelable.Creator<Tombstone> {
        override fun createFromParcel(parcel: Parcel): Tombstone = Tombstone(TombstoneReason.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<Tombstone?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tombstone> = TombstoneCreator()
    }
}

/*
 * Poll option with an optional title and vote count, readable from JSON and sendable through a
 * Parcel.
 */
package com.torletor.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class OptionsItem(@Json(name = "title") val title: String? = null, @Json(name = "votes_count") val votesCount: Int? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts a null title, so no presence flag is written here, unlike votesCount
        // below.
        dest.writeString(title)
        val votes = votesCount
        if (votes == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(votes) }
    }
    class OptionsItemCreator : Parcelable.Creator<OptionsItem> {
        override fun createFromParcel(parcel: Parcel): OptionsItem {
            val title = parcel.readString()
            // Reads the presence flag, then the count only if the flag is nonzero, mirroring the
            // order in writeToParcel.
            val votes = if (parcel.readInt() == 0) null else parcel.readInt()
            return OptionsItem(title, votes)
        }
        override fun newArray(size: Int): Array<OptionsItem?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OptionsItem> = OptionsItemCreator()
    }
}

/*
 * Holds an optional group note, read from JSON by a generated Moshi adapter and passed between
 * Android components as a Parcelable. The note defaults to an empty string only when the
 * constructor call omits it; an explicit null is kept. Equality and hashing depend only on the
 * note.
 */
package com.torletor.app.data.models.groups

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Objects

@JsonClass(generateAdapter = true)
class GroupSourceInfo(
    @Json(name = "note")
    val note: String? = "",
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || !(other is GroupSourceInfo)) {
            return false
        }
        return note.equals(other.note, ignoreCase = false)
    }

    /**
     * Equal notes give equal hashes, as equals requires; the first argument is a fixed constant
     * shared by every instance.
     */
    override fun hashCode(): Int {
        return Objects.hash(android.R.attr.name, note)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A null note survives the round trip, because createFromParcel passes readString's result
        // straight to the constructor.
        dest.writeString(note)
    }

    class GroupSourceInfoCreator : Parcelable.Creator<GroupSourceInfo> {
        override fun createFromParcel(parcel: Parcel) = GroupSourceInfo(parcel.readString())

        override fun newArray(size: Int): Array<GroupSourceInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupSourceInfo> = GroupSourceInfoCreator()
    }
}

/*
 * Wraps a group owner's id, parsed from JSON through Moshi and passed between Android components
 * as a Parcelable holding just that one string. Equality compares only id, and hashCode mixes id
 * with a fixed platform attribute constant, so equal owners still hash the same.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

@JsonClass(generateAdapter = true)
class GroupOwner(@Json(name = "id")
                      val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
    }

    class GroupOwnerCreator : Parcelable.Creator<GroupOwner> {
        override fun createFromParcel(parcel: Parcel): GroupOwner = with(parcel) {
            GroupOwner(
                id = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GroupOwner?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is GroupOwner) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int = Objects.hash(android.R.attr.name, id)

    companion object {

        const val ID_LENGTH = 8

        @JvmField
        val CREATOR: Parcelable.Creator<GroupOwner> = GroupOwnerCreator()
    }
}

/*
 * Holds a group owner's id, read from JSON key id and passed through Android Parcels by writing
 * only that string.
 */
package com.torletor.core.data.models.groups

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Objects
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
class GroupOwner(
    @Json(name = "id")
    val id: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Identity is the id alone; hashCode below mixes that id with a fixed constant, so equal
     * owners hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || other !is GroupOwner) {
            return false
        }

        return this.id == other.id
    }

    override fun hashCode(): Int {
        return Objects.hash(android.R.attr.name, id)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator<GroupOwner>(28)
    }
}

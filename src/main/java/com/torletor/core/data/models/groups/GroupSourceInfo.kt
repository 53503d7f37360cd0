/*
 * Parcelable wrapper around an optional note that Moshi decodes; equality compares notes
 * case-sensitively, and two null notes count as equal.
 */
package com.torletor.core.data.models.groups

import android.os.Parcel
import android.os.Parcelable
import app.chat.model.ModelParcelCreator as ParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Objects

@JsonClass(generateAdapter = true)
class GroupSourceInfo(@Json(name = "note") val note: String? = "") : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is GroupSourceInfo) return false
        return note.equals(other.note, ignoreCase = false)
    }

    /**
     * Mixes a fixed resource constant with note, so instances with equal notes hash alike, keeping
     * equals and hashCode consistent.
     */
    override fun hashCode(): Int = Objects.hash(android.R.attr.name, note)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the note is parcelled.
        dest.writeString(note)
    }

    companion object {
        // Shared creator; the index selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator<GroupSourceInfo>(29) as Parcelable.Creator<GroupSourceInfo>
    }
}

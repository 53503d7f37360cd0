/*
 * Holds an optional active string read from JSON and flattens it into a Parcel as that one string.
 */
package com.torletor.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickFilter(
    @Json(name = "active") private val active: String? = null,
) : Parcelable {

    fun getActive() = active

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads back exactly one string, so any field added here must be written and
     * read in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(active)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickFilter> = QuickFilterCreator()
    }

    class QuickFilterCreator : Parcelable.Creator<QuickFilter> {
        override fun createFromParcel(parcel: Parcel): QuickFilter {
            return QuickFilter(parcel.readString())
        }

        override fun newArray(size: Int): Array<QuickFilter?> {
            return arrayOfNulls(size)
        }
    }
}

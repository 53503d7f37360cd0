/*
 * Holds an optional QuickFilter under the JSON key quick_filter and can be sent through a Parcel.
 */
package com.torletor.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class Notifications(@Json(name = "quick_filter") val quickFilter: QuickFilter? = null) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val filter = quickFilter
        // Writes a 0 or 1 presence flag before the filter so the reader can tell null from a
        // value; createFromParcel reads the flag first and must keep this order.
        if (filter == null) { dest.writeInt(0) } else { dest.writeInt(1); filter.writeToParcel(dest, flags) }
    }
    class NotificationsCreator : Parcelable.Creator<Notifications> {
        override fun createFromParcel(parcel: Parcel): Notifications {
            return Notifications(if (parcel.readInt() == 0) null else QuickFilter.CREATOR.createFromParcel(parcel))
        }
        override fun newArray(size: Int): Array<Notifications?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Notifications> = NotificationsCreator()
    }
}

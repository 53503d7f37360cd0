/*
 * Holds an optional count under the JSON key grinning and carries it between Android components as
 * a Parcelable. writeToParcel writes a presence flag before the count, and
 * FrequentlyUsedEmojisCreator reads both back in that order.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class FrequentlyUsedEmojis(
    @Json(name = "grinning") val grinning: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading 0/1 flag marks whether the nullable count follows
        if (grinning == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(grinning)
        }
    }

    class FrequentlyUsedEmojisCreator : Parcelable.Creator<FrequentlyUsedEmojis> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FrequentlyUsedEmojis(
                if (readInt() == 0) null else readInt()
            )
        }

        override fun newArray(size: Int): Array<FrequentlyUsedEmojis?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrequentlyUsedEmojis> = FrequentlyUsedEmojisCreator()
    }
}

/*
 * Holds a page of Parcelable results plus an optional next-page token, made Parcelable by hand so
 * it can travel in a Bundle. writeToParcel writes a count, each item, then the token, and
 * CachedResultsCreator reads them back in exactly that order, so the two must change together.
 */
package com.torletor.app.common

import android.os.Parcel
import android.os.Parcelable

data class CachedResults<T : Parcelable>(
    val results: List<T>,
    val nextPage: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The count goes first so the creator knows how many items to read; an empty list
            // writes 0 and reads back empty.
            writeInt(results.size)
            results.forEach {
                writeParcelable(it, flags)
            }
            writeString(nextPage)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CachedResults<*>> = CachedResultsCreator()
    }

    class CachedResultsCreator : Parcelable.Creator<CachedResults<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CachedResults<Parcelable> {
            return parcel.run {
                val resultsSize = readInt()

                val results = ArrayList<Parcelable?>(resultsSize)
                for (i in 0 until resultsSize) {
                    // writeParcelable records each item's class, so a list mixing Parcelable types
                    // still round-trips.
                    results.add(readParcelable(CachedResults::class.java.classLoader))
                }

                val nextPage = readString()

                // T is erased at runtime, so the rebuilt value can only be typed as
                // CachedResults<Parcelable>.
                CachedResults(results as List<Parcelable>, nextPage)
            }
        }

        override fun newArray(size: Int): Array<CachedResults<*>?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one group tag read from JSON keys of the same names, and lets Android pass it between
 * components as a Parcelable. writeToParcel and ParcelCreator.createFromParcel form a pair: the
 * fields go out and come back in one fixed order. Each nullable number or flag is preceded by an
 * Int presence marker, so the two methods must change together.
 */
package com.torletor.app.data.models.groups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * Group tag model.
 */
@Suppress("MagicNumber")
@JsonClass(generateAdapter = true)
public data class TruthGroupTag(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "uses")
    val uses: Long? = null,
    @Json(name = "groups")
    val groups: Long? = null,
    @Json(name = "accounts")
    val accounts: Long? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "pinned")
    val pinned: Boolean? = null,
    @Json(name = "visible")
    val visible: Boolean? = null,
) : Parcelable {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(id)
        dest.writeString(name)
        // Marker 0 means null and nothing follows; marker 1 is followed by the value, which lets
        // the reader tell null apart from 0.
        if (uses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(uses)
        }
        if (groups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(groups)
        }
        if (accounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(accounts)
        }
        // writeString handles null itself, so url needs no marker.
        dest.writeString(url)
        if (pinned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans travel as Int 1 or 0; pinned = true writes 1 and then 1.
            dest.writeInt(if (pinned) 1 else 0)
        }
        if (visible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (visible) 1 else 0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<TruthGroupTag> = ParcelCreator()
    }

    public class ParcelCreator : Parcelable.Creator<TruthGroupTag> {
        /**
         * Reads must follow the writeToParcel order exactly: each readInt consumes one marker, and
         * a value is read only after a nonzero marker. id and name were written non-null, so the
         * !! holds for parcels from writeToParcel.
         */
        override fun createFromParcel(source: Parcel): TruthGroupTag =
            TruthGroupTag(
                id = source.readString()!!,
                name = source.readString()!!,
                uses =
                    if (source.readInt() ==
                        0
                    ) {
                        null
                    } else {
                        source.readLong()
                    },
                groups =
                    if (source.readInt() ==
                        0
                    ) {
                        null
                    } else {
                        source.readLong()
                    },
                accounts =
                    if (source.readInt() ==
                        0
                    ) {
                        null
                    } else {
                        source.readLong()
                    },
                url = source.readString(),
                pinned =
                    if (source.readInt() ==
                        0
                    ) {
                        null
                    } else {
                        source.readInt() != 0
                    },
                visible =
                    if (source.readInt() ==
                        0
                    ) {
                        null
                    } else {
                        source.readInt() != 0
                    },
            )

        override fun newArray(size: Int): Array<TruthGroupTag?> = arrayOfNulls(size)
    }
}

/*
 * Holds a mentioned account's acct, id, url and username, built from JSON by a generated adapter
 * and passed through Parcels.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Mention(
    @Json(name = "acct")
    val acct: String?,

    @Json(name = "id")
    val id: String,

    @Json(name = "url")
    val url: String?,

    @Json(name = "username")
    val username: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * All four fields are written as strings in declaration order; createFromParcel must read them
     * back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(acct)
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(username)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mention> = object : Parcelable.Creator<Mention> {
            override fun createFromParcel(source: Parcel): Mention {
                // id and username are non-null in the class, so their reads are asserted with !!;
                // a parcel holding null at those positions throws instead of building a Mention.
                return Mention(
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Mention?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Poll option with a nullable title and vote count, readable from JSON and written to an Android
 * Parcel.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
data class OptionsItem(

    @Json(
        name = "title"
    )
    val title: String? = null,

    @Json(
        name = "votes_count"
    )
    val votesCount: Int? = null

) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A 0 or 1 presence flag precedes the count so a null survives the parcel; the reader must
        // take the flag first, in this same order after the title.
        if (votesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(votesCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsItem> = ParcelCreator(6)
    }
}

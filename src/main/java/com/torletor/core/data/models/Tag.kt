/*
 * Pairs a tag name with an optional URL, decoded from JSON by a generated Moshi adapter and
 * written to a Parcel as two strings, name first and then url; reading it back goes through
 * CREATOR.
 */
package com.torletor.core.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chat.model.ModelParcelCreator as ParcelCreator

@JsonClass(generateAdapter = true)
data class Tag(
    @Json(name = "name") val name: String,
    @Json(name = "url") val url: String?
) : Parcelable {
    companion object {
        // Shared creator; 18 selects Tag.
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = ParcelCreator(18)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
    }
}

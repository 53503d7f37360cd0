/*
 * A thumbnail image URL paired with a quality label kept as a plain string, parsed from JSON and
 * written to a Parcel as url and then quality.
 */
package com.torletor.core.data.models.rumble

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoThumbnail(
    @Json(name = "url") val url: String,
    @Json(name = "quality") val quality: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(quality)
    }
    
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoThumbnail> = ParcelCreator(7)
    }
}

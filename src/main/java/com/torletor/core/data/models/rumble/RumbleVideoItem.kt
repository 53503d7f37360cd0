/*
 * One rendition of a video, with its width, height, URL and VideoQuality, parsed from JSON and
 * written to a Parcel as width, url, quality and then height.
 */
package com.torletor.core.data.models.rumble

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.torletor.core.data.models.VideoQuality

@JsonClass(generateAdapter = true)
data class RumbleVideoItem(
    @Json(name = "width") val width: Int,
    @Json(name = "url") val url: String,
    @Json(name = "quality") val quality: VideoQuality,
    @Json(name = "height") val height: Int
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeString(url)
        // The enum is stored by its constant name, so the parcel holds a string rather than an
        // ordinal.
        dest.writeString(quality.name)
        dest.writeInt(height)
    }
    
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RumbleVideoItem> = ParcelCreator(6)
    }
}

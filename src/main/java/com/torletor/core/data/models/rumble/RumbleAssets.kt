/*
 * Holds a video's thumbnail list and video-item list, read from JSON under the keys thumb and
 * video, and flattens both into a Parcel.
 */
package com.torletor.core.data.models.rumble

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RumbleAssets(
    @Json(name = "thumb") val thumb: List<VideoThumbnail>,
    @Json(name = "video") val video: List<RumbleVideoItem>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list goes into the parcel as its size and then its elements, thumbnails before
        // videos, so any reader must follow that same order.
        dest.writeInt(thumb.size)
        thumb.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(video.size)
        video.forEach { it.writeToParcel(dest, flags) }
    }
    
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RumbleAssets> = ParcelCreator(4)
    }
}

/*
 * Describes one video, with its duration, numeric and string ids, optional width and height and
 * its nested assets. It is read from JSON and written to a Parcel field by field in declaration
 * order, with the assets embedded inline through their own writeToParcel.
 */
package com.torletor.core.data.models.rumble

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.HashUtils

@JsonClass(generateAdapter = true)
data class RumbleVideo(
    @Json(name = "duration") val duration: Int,
    @Json(name = "assets") val assets: RumbleAssets,
    @Json(name = "id-v") val idV: String,
    @Json(name = "width") val width: Int?,
    @Json(name = "id") val id: Int,
    @Json(name = "height") val height: Int?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(duration)
        assets.writeToParcel(dest, flags)
        dest.writeString(idV)
        // A null dimension is written as a single 0, while a present one is passed to
        // HashUtils.writeNullableInt with 1; any reader has to tell the two cases apart from that
        // leading value.
        if (width == null) {
            dest.writeInt(0)
        } else {
            HashUtils.writeNullableInt(dest, 1, width)
        }
        dest.writeInt(id)
        if (height == null) {
            dest.writeInt(0)
        } else {
            HashUtils.writeNullableInt(dest, 1, height)
        }
    }
    
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RumbleVideo> = ParcelCreator(5)
    }
}

/*
 * Holds a media item's duration, bitrate, frame rate, size, aspect and dimensions. It is read from
 * JSON through a generated adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in step field by field.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MediaSize(
    @Json(name = "duration")
    val duration: Float? = null,

    @Json(name = "bitrate")
    val bitrate: Int? = null,

    @Json(name = "frame_rate")
    val frameRate: String? = null,

    @Json(name = "size")
    val size: String? = null,

    @Json(name = "aspect")
    val aspect: Float?,

    @Json(name = "width")
    val width: Int = 0,

    @Json(name = "height")
    val height: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number is written as a 0 or 1 flag followed by the value only when
        // present: a duration of 1.5 writes 1 then 1.5, and a null duration writes just 0.
        if (duration == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(duration)
        }

        if (bitrate == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(bitrate)
        }

        // Strings go in without a flag, since writeString itself records null.
        dest.writeString(frameRate)
        dest.writeString(size)

        if (aspect == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(aspect)
        }

        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaSize> = object : Parcelable.Creator<MediaSize> {
            override fun createFromParcel(source: Parcel): MediaSize {
                // Arguments are evaluated left to right, so the reads follow the exact write order
                // above; each flag read decides whether the next value is read at all.
                return MediaSize(
                    if (source.readInt() == 0) null else source.readFloat(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readInt(),
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<MediaSize?> {
                return arrayOfNulls(size)
            }
        }
    }

}

/*
 * Holds one media item's duration, bitrate, frame rate, size text, aspect and pixel dimensions. It
 * is read from JSON through the generated Moshi adapter and can be passed as an Android
 * Parcelable. Width and height fall back to 0 when absent.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MediaSize(
    @Json(name = "duration") val duration: Float? = null,
    @Json(name = "bitrate") val bitrate: Int? = null,
    @Json(name = "frame_rate") val frameRate: String? = null,
    @Json(name = "size") val size: String? = null,
    @Json(name = "aspect") val aspect: Float?,
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0
) : Parcelable

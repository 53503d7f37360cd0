/*
 * Pairs a thumbnail URL with a quality label kept as a plain String, unlike RumbleVideoItem's
 * VideoQuality.
 */
package com.torletor.app.data.models.rumble

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VideoThumbnail(
    @Json(name = "url") val url: String,
    @Json(name = "quality") val quality: String,
) : Parcelable

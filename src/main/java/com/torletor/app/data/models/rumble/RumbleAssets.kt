/*
 * Pairs thumbnail and video lists, mapped from the JSON keys "thumb" and "video", and passable as
 * a Parcelable.
 */
package com.torletor.app.data.models.rumble

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RumbleAssets(
    @Json(name = "thumb") val thumb: List<VideoThumbnail>,
    @Json(name = "video") val video: List<RumbleVideoItem>
) : Parcelable

/*
 * One video variant with its width, height, URL and quality, where quality is decoded through an
 * adapter for the player's VideoQuality type.
 */
package com.torletor.app.data.models.rumble

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import com.torletor.app.features.video.player.VideoQuality
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RumbleVideoItem(
    @Json(name = "width") val width: Int,
    @Json(name = "url") val url: String,
    @Json(name = "quality") val quality: VideoQuality,
    @Json(name = "height") val height: Int,
) : Parcelable

/*
 * Describes one video with its duration, numeric id, the "id-v" string id, nested assets and
 * optional width and height, mapped from JSON and Parcelable.
 */
package com.torletor.app.data.models.rumble

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RumbleVideo(
    @Json(name = "duration") val duration: Int,
    @Json(name = "assets") val assets: RumbleAssets,
    @Json(name = "id-v") val idV: String,
    @Json(name = "width") val width: Int?,
    @Json(name = "id") val id: Int,
    @Json(name = "height") val height: Int?,
) : Parcelable

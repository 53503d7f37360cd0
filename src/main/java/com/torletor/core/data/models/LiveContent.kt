/*
 * Holds a live channel entry: a numeric channel id, a name, image and redirect URLs and a nested
 * program object, all required.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveContent(
    @Json(name = "channel_id")
    val channelId: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "image_url")
    val imageUrl: String,
    @Json(name = "redirect_url")
    val redirectUrl: String,
    @Json(name = "program")
    val tvProgram: LiveContentProgram
)

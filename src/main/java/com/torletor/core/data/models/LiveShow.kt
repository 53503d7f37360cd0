/*
 * A live channel entry read from JSON. Channel id, name and redirect URL are required; the light
 * and dark image URLs and the program default to null when absent.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveShow(
    @Json(name = "channel_id") val channelId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "light_image_url") val lightImageUrl: String? = null,
    @Json(name = "dark_image_url") val darkImageUrl: String? = null,
    @Json(name = "redirect_url") val redirectUrl: String,
    @Json(name = "program") val program: LiveShowProgram? = null,
)

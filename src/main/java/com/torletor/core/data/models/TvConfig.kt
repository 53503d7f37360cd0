/*
 * Holds the optional live content carousel setting, read from live_content_carousel.
 */
package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvConfig(@Json(name = "live_content_carousel") val liveContentCarouselConfig: LiveContentCarouelConfig? = null)

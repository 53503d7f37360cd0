/*
 * Carries feature flags read from JSON, where tv and for_you must be present while every other
 * flag is nullable and defaults to null when absent.
 */
package com.torletor.core.data.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Features(
    @Json(name = "tv") val tvEnabled: Boolean,
    @Json(name = "for_you") val forYouEnabled: Boolean,
    @Json(name = "edits_enabled") val editsEnabled: Boolean? = null,
    @Json(name = "edits_visible") val editsVisible: Boolean? = null,
    @Json(name = "schedule_enabled") val scheduleEnabled: Boolean? = null,
    @Json(name = "schedule_visible") val scheduleVisible: Boolean? = null,
    @Json(name = "gems_enabled") val gemsEnabled: Boolean? = null,
    @Json(name = "gems_visible") val gemsVisible: Boolean? = null,
    @Json(name = "predictions") val predictionsEnabled: Boolean? = null,
    @Json(name = "video_scrolling") val videoScrollingEnabled: Boolean? = null,
    @Json(name = "live_content_carousel") val liveContentCarouselEnabled: Boolean? = null,
) : Parcelable

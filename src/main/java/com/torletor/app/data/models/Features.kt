/*
 * Holds feature flags read from JSON. tv and for_you are required, while each edits, schedule and
 * gems flag stays null unless the JSON supplies a value, which keeps "not sent" distinct from
 * false.
 */
package com.torletor.app.data.models

import R5.Json
import R5.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so these flags can travel in Android bundles and
 * intents.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Features(
    @Json(name = "tv")
    val tvEnabled: Boolean,
    @Json(name = "for_you")
    val forYouEnabled: Boolean,
    @Json(name = "edits_enabled")
    val editsEnabled: Boolean? = null,
    @Json(name = "edits_visible")
    val editsVisible: Boolean? = null,
    @Json(name = "schedule_enabled")
    val scheduleEnabled: Boolean? = null,
    @Json(name = "schedule_visible")
    val scheduleVisible: Boolean? = null,
    @Json(name = "gems_enabled")
    val gemsEnabled: Boolean? = null,
    @Json(name = "gems_visible")
    val gemsVisible: Boolean? = null
) : Parcelable

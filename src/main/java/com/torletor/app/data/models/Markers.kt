/*
 * Holds optional read markers for the home timeline and for each notification timeline.
 * getMarkerForTimeline maps a MarkerTimeline constant to the matching property.
 */
package com.torletor.app.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so a JSON object may leave out any key, and MarkersJsonAdapter
 * then falls back to the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class Markers(
    @Json(name = "notifications") val notifications: Marker? = null,
    @Json(name = "home") val home: Marker? = null,
    @Json(name = "notifications_likes_retruths") val notificationsLikesAndReTruths: Marker? = null,
    @Json(name = "notifications_mentions") val notificationsMentions: Marker? = null,
    @Json(name = "notifications_followers") val notificationsFollowers: Marker? = null,
) {
    /** Returns the Marker associated with the provided timeline, or null if there is none. */
    fun getMarkerForTimeline(markerTimeline: MarkerTimeline): Marker? = when (markerTimeline) {
        // The when covers every MarkerTimeline constant, so adding a constant breaks the build
        // until a branch is added here.
        MarkerTimeline.HOME -> home
        MarkerTimeline.NOTIFICATIONS -> notifications
        MarkerTimeline.NOTIFICATIONS_LIKES_RETRUTHS -> notificationsLikesAndReTruths
        MarkerTimeline.NOTIFICATIONS_MENTIONS -> notificationsMentions
        MarkerTimeline.NOTIFICATIONS_FOLLOWERS -> notificationsFollowers
    }
}

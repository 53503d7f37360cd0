package com.torletor.app.data.models

/** Timelines for which a read marker is kept. */
enum class MarkerTimeline {
    /**
     * Each constant maps to one Markers property in getMarkerForTimeline.
     */
    HOME, NOTIFICATIONS,
    NOTIFICATIONS_LIKES_RETRUTHS, NOTIFICATIONS_MENTIONS, NOTIFICATIONS_FOLLOWERS
}

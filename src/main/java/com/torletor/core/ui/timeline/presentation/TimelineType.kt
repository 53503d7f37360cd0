/*
 * Fifteen timeline kinds, covering feeds, groups, profiles, search, details, alerts and the media
 * viewer.
 */
package com.torletor.core.ui.timeline.presentation

enum class TimelineType {
    FOLLOWING,
    FOR_YOU,
    GROUPS,
    PROFILE,
    BOOKMARKS,
    GROUP,
    MUTED_CONVERSATIONS,
    TRENDING,
    EDIT_HISTORY,
    HASHTAG,
    SEARCH,
    PREDICTIONS,
    DETAILS,
    ALERTS,
    MEDIA_VIEWER
}

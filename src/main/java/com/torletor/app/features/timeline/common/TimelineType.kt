/*
 * Fourteen data-free timeline kinds; GROUPS and GROUP are separate constants, not aliases.
 */
package com.torletor.app.features.timeline.common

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
    DETAILS,
    ALERTS,
    MEDIA_VIEWER,
}

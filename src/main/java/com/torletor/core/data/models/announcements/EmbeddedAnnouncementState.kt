/*
 * Four plain constants with no JSON name mapping: static, upcoming, live and expired.
 */
package com.torletor.core.data.models.announcements

enum class EmbeddedAnnouncementState {
    STATIC,

    UPCOMING,

    LIVE,

    EXPIRED,
}

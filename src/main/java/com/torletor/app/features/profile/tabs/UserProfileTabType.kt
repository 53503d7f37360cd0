/*
 * Lists the four profile tabs; ordinal follows this declaration order, TRUTHS first.
 */
package com.torletor.app.features.profile.tabs

enum class UserProfileTabType {
    TRUTHS,
    REPLIES,
    MEDIA,
    LIKES,
}

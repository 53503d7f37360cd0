/*
 * Four profile tab kinds: truths, replies, media and likes.
 */
package com.torletor.core.ui.timeline.presentation

enum class ProfileTabType {
    TRUTHS,
    REPLIES,
    MEDIA,
    LIKES
}

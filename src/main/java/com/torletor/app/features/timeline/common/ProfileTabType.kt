/*
 * Four profile tabs, declared in order TRUTHS, REPLIES, MEDIA, LIKES.
 */
package com.torletor.app.features.timeline.common

enum class ProfileTabType {
    TRUTHS,
    REPLIES,
    MEDIA,
    LIKES,
}

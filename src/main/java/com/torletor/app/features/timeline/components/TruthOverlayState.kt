/*
 * Five data-free overlay states for a truth, with None declared last.
 */
package com.torletor.app.features.timeline.components

enum class TruthOverlayState {
    Blocked,
    Blurred,
    InReview,
    Sensitive,
    None
}

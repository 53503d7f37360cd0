/*
 * Enumerates five overlay states; no JSON names or logic are attached here.
 */
package com.torletor.core.data.models

enum class TruthOverlayState {
    Blocked,
    Blurred,
    InReview,
    Sensitive,
    None,
}

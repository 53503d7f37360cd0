/*
 * Two-value enum in which CONVERSATIONS has ordinal 0 and EVENTS has ordinal 1.
 */
package com.torletor.app.features.predictions.group

enum class SytaToProfileTabType {
    CONVERSATIONS,
    EVENTS
}

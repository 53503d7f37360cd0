/*
 * Identifies which of the three alert tabs is meant.
 */
package com.torletor.app.features.alerts.tabs

enum class AlertsTabType {
    LIKES_AND_RETRUTHS,
    MENTIONS,
    FOLLOWS
}

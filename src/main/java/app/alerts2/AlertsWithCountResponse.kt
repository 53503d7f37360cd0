/*
 * Holds one alerts result: the alert list, an unread count, and an optional error.
 */
package app.alerts2

import app.result.ApiError
import com.torletor.core.data.models.alerts.Alert

data class AlertsWithCountResponse(
    val alerts: List<Alert> = emptyList(),
    val unreadCount: Int = 0,
    val error: ApiError? = null,
)

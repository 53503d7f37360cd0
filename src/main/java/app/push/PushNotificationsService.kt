/*
 * Defines the contract for updating and removing push subscriptions, with each result delivered as
 * an ApiFlow.
 */
package app.push

import app.paging2.ApiFlow
import com.torletor.core.data.models.PushNotificationAlerts
import com.torletor.core.data.models.PushNotificationsResponse

interface PushNotificationsService {
    /**
     * Takes the device token and alert settings and yields a PushNotificationsResponse.
     */
    fun updatePushSubscriptions(token: String, alerts: PushNotificationAlerts): ApiFlow<PushNotificationsResponse>

    fun removePushSubscriptions(): ApiFlow<Unit>
}

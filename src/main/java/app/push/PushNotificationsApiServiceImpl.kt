/*
 * Sends push-subscription changes to the remote PushNotificationsApi and returns each call as an
 * ApiFlow built by apiFlow, imported from app.paging2.apiFlowOf. The two methods share no state;
 * each one only forwards to its own endpoint on pushApi.
 */
package app.push

import app.paging2.apiFlowOf as apiFlow
import com.torletor.app.data.api.service.push.PushNotificationsApi
import com.torletor.core.data.models.PushNotificationAlerts
import com.torletor.core.data.models.PushNotificationsResponse

/**
 * Implements [PushNotificationsService] by wrapping [PushNotificationsApi].
 */
internal class PushNotificationsApiServiceImpl(
    private val pushApi: PushNotificationsApi,
) : PushNotificationsService {

    /**
     * Whatever pushApi.removePushSubscriptions returns is what the flow wraps; it takes no token,
     * so no device is named here.
     */
    override fun removePushSubscriptions() = apiFlow {
        pushApi.removePushSubscriptions()
    }

    /**
     * The request body is a nested map, so the token "abc" gives {"device_token": "abc",
     * "platform": "2", "data": {"alerts": alerts}}. The platform value is always the fixed string
     * "2".
     */
    override fun updatePushSubscriptions(token: String, alerts: PushNotificationAlerts) = apiFlow {
        pushApi.updatePushSubscriptions(
            body = mapOf(
                "device_token" to token,
                "platform" to "2",
                "data" to mapOf(
                    "alerts" to alerts,
                ),
            ),
        )
    }
}

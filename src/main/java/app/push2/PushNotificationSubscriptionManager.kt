/*
 * Keeps the backend's push-notification subscription for this device in step with the device's
 * current token and the user's alert preferences. Each request goes through
 * PushNotificationsService and is collected in the application-wide coroutine scope. The alert
 * settings are built from TruthNotificationManager at the moment a request is made. Subscribing
 * waits for the Firebase token to arrive before calling the backend.
 */
package app.push2

import app.extension.buildPushAlerts
import app.push.PushNotificationsService
import app.push.notifications.TruthNotificationManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.data.models.PushNotificationAlerts
import kotlinx.coroutines.CoroutineScope

class PushNotificationSubscriptionManager(
    private val pushNotificationsApiService: PushNotificationsService,
    private val truthNotificationManager: TruthNotificationManager,
    @ApplicationScope
    private val scope: CoroutineScope,
) {
    companion object {
        private val TAG = PushNotificationSubscriptionManager::class.simpleName.orEmpty()
    }

    /**
     * Rebuilt on every call rather than cached, so each update sends the preferences as they are
     * at that moment.
     */
    private fun getAlertSettings(): PushNotificationAlerts = buildPushAlerts(truthNotificationManager)

    fun removePushSubscriptions() {
        // Success and error are both ignored, so a failed removal leaves no trace here.
        pushNotificationsApiService
            .removePushSubscriptions()
            .onSuccess {
            }
            .onError {
            }
            .collectIn(scope)
    }

    /** Fetches this device's push token and subscribes it (the name the activities call). */
    fun fetchDeviceToken() = subscribeForPushNotifications()

    fun subscribeForPushNotifications() {
        // The token arrives asynchronously, and the backend is only called from the success
        // listener, so a failed token fetch sends nothing.
        Firebase.messaging.token
            .addOnSuccessListener { token ->
                pushNotificationsApiService
                    .updatePushSubscriptions(token, getAlertSettings())
                    .onSuccess {
                    }
                    .onError {
                        // The API error is wrapped only so that its stack trace can be printed;
                        // nothing is thrown, and the caller is not told.
                        val exception = kotlin.Exception(it.error.toString())
                        exception.printStackTrace()
                    }
                    .collectIn(scope)
            }
            .addOnFailureListener {
            }
    }

    fun updatePushNotificationsToken(deviceToken: String) {
        // Unlike subscribeForPushNotifications, this path sends nothing while notifications are
        // disabled, so the new token is not registered.
        if (!truthNotificationManager.areNotificationsEnabled()) {
            return
        }
        pushNotificationsApiService
            .updatePushSubscriptions(deviceToken, getAlertSettings())
            .onSuccess {
            }
            .onError {
            }
            .collectIn(scope)
    }

    /** A new push token from the messaging service (the name the service calls it by). */
    fun updateToken(token: String) = updatePushNotificationsToken(token)
}

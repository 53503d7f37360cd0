package com.torletor.app.ts.common.base

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatActivity
import app.enablenotifications.NotificationStateHandler
import ui.notifications.NotificationsPermissionDialog
import app.preferences.PreferenceKey
import app.preferences.PreferencesManager
import app.push.notifications.TruthNotificationManager
import app.push2.PushNotificationSubscriptionManager

/**
 * Base activity that keeps this device's push subscription in line with the notification
 * state and asks for the notifications permission when needed.
 */
abstract class BaseActivity : AppCompatActivity(),
    NotificationsPermissionDialog.NotificationsPermissionListener, NotificationStateHandler {
    lateinit var preferencesManager: PreferencesManager

    lateinit var notificationRepository: PushNotificationSubscriptionManager

    lateinit var truthNotificationManager: TruthNotificationManager

    private var hasSubscribedToNotifications = false

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * AndroidX requires for result launchers.
     */
    private val requestPermissionLauncher = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) {
            // Permission granted: fetch the device token for push.
            notificationRepository.fetchDeviceToken()
        } else {
            // Permission denied: drop the push subscriptions.
            notificationRepository.removePushSubscriptions()
        }
    }

    /**
     * Decides from the stored permission request flag and the current notification state
     * whether to subscribe, unsubscribe or ask for the notifications permission.
     */
    fun subscribeOrAskNotificationsPermission() {
        // The cast throws if the stored value is null or not a Boolean.
        val hasRequestedNotificationPermission =
            preferencesManager.getValue(PreferenceKey.HasRequestedNotificationPermission) as Boolean
        val isNotificationEnabled = truthNotificationManager.isNotificationStateEnabled()
        takeNextActionBasedOnNotificationState(
            isNotificationsEnabled = isNotificationEnabled,
            hasAskedBefore = hasRequestedNotificationPermission,
            deregister = false,
            onSubscribed = {
                // Subscribe only once per activity instance.
                if (!hasSubscribedToNotifications) {
                    notificationRepository.fetchDeviceToken()
                    // Set only after the fetch call returns, so a fetch that throws leaves the
                    // flag false and a later call tries again.
                    hasSubscribedToNotifications = true
                }
            },
            onUnsubscribed = notificationRepository::removePushSubscriptions,
            onAskPermission = {
                preferencesManager.setValue(PreferenceKey.HasRequestedNotificationPermission, true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU);
                    // older versions show the in-app dialog instead. The asked flag is saved
                    // before either prompt, so dismissing it still counts as asked.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    // The dialog answers through NotificationsPermissionListener, for example by
                    // calling onOpenNotificationSettings.
                    NotificationsPermissionDialog().show(supportFragmentManager, "notificationsPermission")
                }
            },
            onAlreadyAnswered = {}
        )
    }

    /**
     * Opens the notification settings of this app.
     */
    override fun onOpenNotificationSettings() {
        val intent = Intent().apply {
            // These raw strings match Settings.ACTION_APP_NOTIFICATION_SETTINGS and
            // Settings.EXTRA_APP_PACKAGE.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        // Throws ActivityNotFoundException if no installed app handles this action.
        startActivity(intent)
    }
}

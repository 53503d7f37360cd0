package app.enablenotifications

/**
 * Decides the next step for push notifications from whether the app may post them and whether the
 * user was already asked for the permission.
 */
interface NotificationStateHandler {
    /**
     * - notifications enabled: [onSubscribed] (or [onUnsubscribed] when [deregister] is true);
     * - disabled and never asked: [onAskPermission];
     * - disabled after asking: the user said no, so the subscription goes ([onUnsubscribed]) and
     *   then [onAlreadyAnswered].
     */
    fun takeNextActionBasedOnNotificationState(
        isNotificationsEnabled: Boolean,
        hasAskedBefore: Boolean,
        deregister: Boolean,
        onSubscribed: () -> Unit,
        onUnsubscribed: () -> Unit,
        onAskPermission: () -> Unit,
        onAlreadyAnswered: () -> Unit,
    ) {
        when {
            isNotificationsEnabled && deregister -> onUnsubscribed()
            isNotificationsEnabled -> onSubscribed()
            !hasAskedBefore -> onAskPermission()
            else -> {
                onUnsubscribed()
                onAlreadyAnswered()
            }
        }
    }
}

package app.enablenotifications

import analytics.AnalyticsTracker
import android.content.Context
import app.common.base.BaseViewModel
import app.common.base.UiState
import app.common.base.ViewModelState
import app.navigation.routes.FeedsRoute
import app.navigation.routes.OnboardingDestination
import app.preferences.PreferenceKey
import app.push.notifications.TruthNotificationManager
import app.push2.PushNotificationSubscriptionManager
import infobar.InfoBarController
import kotlinx.coroutines.flow.MutableStateFlow
import onboarding.ShouldOnBoardManager

/**
 * The onboarding's last step: turning push notifications on. [onEnableNotifications] subscribes
 * this device when the app may already post notifications, asks for the permission once
 * otherwise, and moves on when the user was asked before; either answer to the permission moves
 * on ([subscribeAndGoNext], [unsubscribeAndGoNext]), as does skipping. Moving on ends the
 * onboarding: it is no longer due, and the app opens on the home feed.
 */
class EnableNotificationsViewModel(
    private val shouldOnBoardManager: ShouldOnBoardManager,
    private val notificationManager: TruthNotificationManager,
    private val pushNotificationSubscriptionManager: PushNotificationSubscriptionManager,
    private val infoBarManager: InfoBarController,
    private val analytics: AnalyticsTracker,
    private val context: Context,
) : BaseViewModel<EnableNotificationsViewModel.State, EnableNotificationsViewModel.State>(), NotificationStateHandler {

    /** The step has no state of its own to show. */
    object State : UiState, ViewModelState {
        override fun toUiState(): UiState = this
    }

    override val stateFlow = MutableStateFlow(State)

    fun onEnableNotifications(requestPermission: () -> Unit) {
        takeNextActionBasedOnNotificationState(
            isNotificationsEnabled = notificationManager.isNotificationStateEnabled(),
            hasAskedBefore = preferencesManager.getValue(PreferenceKey.HasRequestedNotificationPermission) == true,
            deregister = false,
            onSubscribed = ::subscribeAndGoNext,
            onUnsubscribed = pushNotificationSubscriptionManager::removePushSubscriptions,
            onAskPermission = {
                preferencesManager.setValue(PreferenceKey.HasRequestedNotificationPermission, true)
                requestPermission()
            },
            onAlreadyAnswered = ::skipStep,
        )
    }

    fun subscribeAndGoNext() {
        pushNotificationSubscriptionManager.fetchDeviceToken()
        skipStep()
    }

    fun unsubscribeAndGoNext() {
        pushNotificationSubscriptionManager.removePushSubscriptions()
        skipStep()
    }

    fun skipStep() {
        shouldOnBoardManager.setShouldOnBoard(false)
        navHandler.navigate(FeedsRoute.FeedsHomeRoute) {
            popUpTo(OnboardingDestination.route) { inclusive = true }
        }
    }
}

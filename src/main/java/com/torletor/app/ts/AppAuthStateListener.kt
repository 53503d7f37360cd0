/*
 * Reacts to startup state: a restart request while unauthenticated restarts the activity with its
 * account, and an authenticated state asks for notifications unless onboarding is pending.
 */
package com.torletor.app.ts

import com.torletor.app.features.startup.AppAuthState
import com.torletor.app.features.startup.StartupState
import kotlinx.coroutines.flow.collectLatest

class AppAuthStateListener(
    private val activity: TruthActivity,
) {

    suspend operator fun invoke() {
        // collectLatest cancels an unfinished reaction when a newer state arrives, and this call
        // suspends for as long as the flow runs.
        activity.truthAppAuthStateManager.startupState.collectLatest { startupState ->
            val appAuthState = (startupState as? StartupState.Unauthenticated)?.appAuthState
            if(appAuthState is AppAuthState.NotAuthenticated.RestartActivity) {
                activity.restartActivity(
                    appAuthState.account
                )
            } else if(startupState is StartupState.Authenticated && !activity.shouldOnBoardManager.shouldOnBoard()) {
                activity.subscribeOrAskNotificationsPermission()
            }
        }
    }
}

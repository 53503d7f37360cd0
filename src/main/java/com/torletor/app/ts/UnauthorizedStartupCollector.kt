/*
 * While the account state is Authenticated, each signal from the activity's unauthorized-status
 * observer triggers a logout, and any other state returns at once. collectLatest cancels a running
 * logout when a newer signal arrives.
 */
package com.torletor.app.ts

import com.torletor.app.features.startup.StartupState

import kotlinx.coroutines.flow.collectLatest

internal class UnauthorizedStartupCollector(private val activity: TruthActivity) {
  suspend fun run(state: StartupState) {
    if (state is StartupState.Authenticated) {
      val logoutAction = UnauthorizedLogoutAction(activity)

      activity.unAuthorizedStatusCodeObserver
        .flow()
        .collectLatest { logoutAction.run() }
    }
  }
}

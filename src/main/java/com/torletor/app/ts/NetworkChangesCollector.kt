/*
 * When it receives true, reloads authenticated accounts and then the plus data through the auth
 * state manager. False values are skipped.
 */
package com.torletor.app.ts

import kotlinx.coroutines.flow.FlowCollector

class NetworkChangesCollector(
    private val activity: TruthActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) return
        val appAuthStateManager = activity.truthAppAuthStateManager
        appAuthStateManager.loadAuthenticatedAccounts()
        appAuthStateManager.loadAndSetTPlusData()
    }
}

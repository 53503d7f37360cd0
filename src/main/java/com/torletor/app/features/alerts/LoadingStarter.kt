/*
 * Marks the alerts state as having a changed filter before a reload.
 */
package com.torletor.app.features.alerts

import kotlinx.coroutines.flow.update

internal class LoadingStarter(private val viewModel: AlertsViewModel) {
    suspend fun start() {
        viewModel.alertsState.update {
            it.copy(
                filterChanged = true
            )
        }
    }
}

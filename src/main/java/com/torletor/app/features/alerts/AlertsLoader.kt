/*
 * Applies a finished alerts load. The contained statuses go to the view model first, then the
 * state is marked SUCCEEDED with the list, total count and filter flag.
 */
package com.torletor.app.features.alerts

import com.torletor.app.common.components.component.basic.LoadingState
import com.torletor.core.data.models.alerts.Alert
import kotlinx.coroutines.flow.update

internal class AlertsLoader(private val viewModel: AlertsViewModel) {
    suspend fun handleAlerts(alerts: List<Alert>) {
        viewModel.onStatusesLoaded(alerts.mapNotNull { it.status })
        viewModel.alertsState.update {
            it.copy(
                alerts = alerts,
                totalCount = viewModel.totalCount,
                loadingState = LoadingState.SUCCEEDED,
                filterChanged = viewModel.filterChanged
            )
        }
        // Cleared after being copied, so only the first load after a filter change reports it.
        viewModel.filterChanged = false
    }
}

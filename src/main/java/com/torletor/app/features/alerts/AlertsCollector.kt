package com.torletor.app.features.alerts

import app.data.StatusEventEmitter as StatusUpdateService

internal class AlertsCollector(private val service: StatusUpdateService, private val viewModel: AlertsViewModel) {
    /**
     * One handler is created per call and receives every emitted update.
     */
    suspend fun collectAlerts() {
        // The update stream never completes, so this only ends when the calling scope is cancelled.
        service.statusUpdates.collect(AlertEventHandler(viewModel))
    }
}

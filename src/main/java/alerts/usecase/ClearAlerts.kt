package alerts.usecase

import app.alerts.repository.AlertsRepository

/**
 * Use case: clear alerts through [AlertsRepository.getAlertsBadgeCount].
 */
class ClearAlerts(
    private val alertsRepository: AlertsRepository
) {
    /**
     * Delegates only to the repository's badge-count call; any returned value is discarded.
     */
    suspend fun clearAlerts() {
        alertsRepository.getAlertsBadgeCount()
    }
}

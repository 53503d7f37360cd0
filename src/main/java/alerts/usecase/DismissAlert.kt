package alerts.usecase

import app.alerts.repository.AlertsRepository

/**
 * Use case: dismiss (remove) an alert by ID.
 */
class DismissAlert(
    private val alertsRepository: AlertsRepository
) {
    /**
     * Removes local metadata only, with no server call here. Unknown IDs are passed through
     * unchecked.
     */
    fun dismissAlert(alertId: String) {
        alertsRepository.removeAlertMetadata(alertId)
    }
}

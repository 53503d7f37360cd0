/*
 * Forwards an alert id to the repository's deleteAlert and returns its result.
 */
package alerts.usecase

import app.alerts.repository.AlertsRepository

class DeleteAlert(
    private val alertsRepository: AlertsRepository
) {
    suspend operator fun invoke(id: String) =
        alertsRepository.deleteAlert(id)
}

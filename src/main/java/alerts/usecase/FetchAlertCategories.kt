/*
 * Calls the repository's fetchAlertCategories on invoke and returns its result unchanged.
 */
package alerts.usecase

import app.alerts.repository.AlertsRepository

class FetchAlertCategories(
    private val alertsRepository: AlertsRepository
) {
    suspend operator fun invoke() =
        alertsRepository.fetchAlertCategories()
}

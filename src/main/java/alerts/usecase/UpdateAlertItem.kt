/*
 * Hands an alert category item to the repository, which toggles its pinned filter state; toggle is
 * a second name for the same call.
 */
package alerts.usecase

import alertdescription.AlertCategoryState
import app.alerts.repository.AlertsRepository

/**
 * Use case: update an alert category item.
 */
class UpdateAlertItem(
    private val alertsRepository: AlertsRepository
) {
    fun updateItem(item: AlertCategoryState) {
        alertsRepository.toggleAlertFilterPinned(item)
    }

    fun toggle(item: AlertCategoryState) = updateItem(item)
}

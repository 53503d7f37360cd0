package alerts.usecase

import app.alerts.repository.AlertsRepository

/**
 * Use case: reorder alert categories.
 */
class ReorderAlerts(
    private val alertsRepository: AlertsRepository
) {
    /**
     * @param fromIndex Original index of the item.
     * @param toIndex Destination index of the item.
     */
    fun moveAlert(fromIndex: Int, toIndex: Int) {
        // Indexes are forwarded without any range check. The repository swaps the two positions
        // rather than shifting the items between them.
        alertsRepository.swapCategories(fromIndex, toIndex)
    }

    fun swap(fromIndex: Int, toIndex: Int) = moveAlert(fromIndex, toIndex)
}

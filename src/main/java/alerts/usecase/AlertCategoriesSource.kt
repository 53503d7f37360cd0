package alerts.usecase

import app.alerts.repository.AlertsRepository

/**
 * Use case: expose the repository's flow as a source for alert categories.
 *
 * Wraps [AlertsRepository.getAccountsFlow].
 */
class AlertCategoriesSource(
    private val alertsRepository: AlertsRepository
) {
    /**
     * Returns the repository's accounts flow unchanged. It does no mapping or filtering.
     */
    fun getAlertCategories() = alertsRepository.accountsFlowProperty

    /** The accounts behind the alert that was opened, as the followed-by screen reads them. */
    fun accounts() = getAlertCategories()
}

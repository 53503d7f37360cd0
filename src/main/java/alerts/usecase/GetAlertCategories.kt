/*
 * Holds an AlertsRepository privately and has no other members.
 */
package alerts.usecase

import app.alerts.repository.AlertsRepository

class GetAlertCategories(
    private val alertsRepository: AlertsRepository
)

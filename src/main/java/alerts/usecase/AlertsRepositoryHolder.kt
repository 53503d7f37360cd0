/*
 * Keeps an AlertsRepository in a private property and exposes nothing else.
 */
package alerts.usecase

import app.alerts.repository.AlertsRepository

class AlertsRepositoryHolder(
    private val alertsRepository: AlertsRepository
)

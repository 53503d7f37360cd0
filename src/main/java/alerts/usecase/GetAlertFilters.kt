package alerts.usecase

import app.alerts.repository.AlertsRepository

class GetAlertFilters(
    private val alertsRepository: AlertsRepository
) {
    fun fetchFilters() =
        alertsRepository.categoriesFlowProperty
}

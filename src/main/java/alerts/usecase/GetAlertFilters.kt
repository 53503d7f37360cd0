package alerts.usecase

import app.alerts.repository.AlertsRepository

class GetAlertFilters(
    private val alertsRepository: AlertsRepository
) {
    fun fetchFilters() =
        alertsRepository.categoriesFlowProperty

    /** The filters as the view models read them: `getAlertFilters().flow` / `.categories`. */
    operator fun invoke(): GetAlertFilters = this

    val flow get() = fetchFilters()

    val categories get() = fetchFilters()
}

package alerts.usecase

import app.alerts.repository.AlertsRepository
import app.support2.TruthResult

/**
 * Use case: save the current alert category configuration to the server.
 */
class SaveAlertCategories(
    private val alertsRepository: AlertsRepository
) {
    /**
     * @return Success when categories are saved, or a failure.
     */
    suspend fun execute(): TruthResult<Unit> =
        alertsRepository.saveAlertCategories().let { result ->
            result.failureOf()?.let { TruthResult.failure<Unit>(it) } ?: TruthResult.success(Unit)
        }
}

package app.predictions.usecase

import app.valvolin.PredictionApi
import flow.AccountFlow

/**
 * Use case for fetching statuses paging flow.
 */
class PredictionStatusesFlow(private val predictionsRepository: PredictionApi) {
    /**
     * Not suspending; returns the repository's prediction remote as is, without mapping.
     */
    fun getStatuses(): AccountFlow {
        return predictionsRepository.getPredictionRemote()
    }
}

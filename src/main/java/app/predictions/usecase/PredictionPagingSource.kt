package app.predictions.usecase

import app.valvolin.PredictionApi
import flow.PredictionPagingData

/**
 * Use case for fetching statuses paging store.
 */
class PredictionPagingSource(private val predictionsRepository: PredictionApi) {
    /**
     * Returns the repository's prediction store directly; no paging setup happens here.
     */
    fun getPagingSource(): PredictionPagingData {
        return predictionsRepository.getPredictionStore()
    }
}

package app.predictions.usecase

import app.valvolin.PredictionApi
import app.valvolin.StatusEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * Use case for fetching statuses paging store.
 */
class PredictionPagingSource(private val predictionsRepository: PredictionApi) {
    /**
     * Returns the repository's prediction store directly; no paging setup happens here.
     */
    fun getPagingSource(): SharedFlow<StatusEvent> {
        return predictionsRepository.getPredictionStore()
    }

    /** The watched markets as the repository keeps them (a market's watch mark follows them). */
    fun observe() = predictionsRepository.getPredictionCache()
}

package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult

/**
 * Use case for searching statuses from query
 */
class SearchPredictionStatuses(private val predictionsRepository: PredictionApi) {
    /**
     * The query is forwarded as is; nothing here trims it or rejects empty input.
     */
    suspend operator fun invoke(query: String): TruthResult {
        return predictionsRepository.searchPredictions(query)
    }
}

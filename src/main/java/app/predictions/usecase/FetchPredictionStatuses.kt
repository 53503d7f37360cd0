package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult

/**
 * Use case for fetching statuses with params
 */
class FetchPredictionStatuses(private val predictionsRepository: PredictionApi) {
    /**
     * All filters default to null, so callers pass only the ones they need.
     */
    suspend operator fun invoke(
        category: String? = null,
        subCategory: String? = null,
        query: String? = null,
        ids: List<String>? = null,
        hasPositions: Boolean? = null,
    ): TruthResult {
        // Arguments are positional, so their order must match listPredictions.
        return predictionsRepository.listPredictions(
            category, subCategory, query, ids, hasPositions)
    }
}

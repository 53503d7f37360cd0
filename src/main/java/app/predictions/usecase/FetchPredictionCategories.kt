package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult

/**
 * Use case for fetching categories
 */
class FetchPredictionCategories(private val predictionsRepository: PredictionApi) {
    /**
     * Takes no arguments and goes straight to the repository's category fetch.
     */
    suspend operator fun invoke(): TruthResult {
        return predictionsRepository.fetchPredictionCategories()
    }
}

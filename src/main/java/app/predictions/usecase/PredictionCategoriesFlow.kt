package app.predictions.usecase

import app.valvolin.PredictionApi
import flow.AccountFlow

/**
 * Use case for fetching categories flow.
 */
class PredictionCategoriesFlow(private val predictionsRepository: PredictionApi) {
    /**
     * Not suspending; returns the repository's prediction source as is, without wrapping.
     */
    fun getCategories(): AccountFlow {
        return predictionsRepository.getPredictionSource()
    }
}

/*
 * Wraps the repository's category fetch as a callable object, so callers invoke the instance and
 * get its TruthResult unchanged.
 */
package app.predictions.usecase

import app.valvolin.PredictionApi
import app.support2.TruthResult
import com.torletor.core.data.models.predictions.PredictionCategory

/**
 * Use case for fetching categories
 */
class FetchPredictionCategories(private val predictionsRepository: PredictionApi) {
    suspend operator fun invoke(): TruthResult<List<PredictionCategory>> {
        return predictionsRepository.fetchPredictionCategories()
    }
}

/*
 * Exposes the repository's category StateFlow, so a collector gets the current list at once and
 * then each update.
 */
package app.predictions.usecase

import app.valvolin.PredictionApi
import com.torletor.core.data.models.predictions.PredictionCategory
import kotlinx.coroutines.flow.StateFlow

/**
 * Use case for fetching categories flow.
 */
class PredictionCategoriesFlow(private val predictionsRepository: PredictionApi) {
    fun getCategories(): StateFlow<List<PredictionCategory>> {
        return predictionsRepository.getPredictionSource()
    }
}

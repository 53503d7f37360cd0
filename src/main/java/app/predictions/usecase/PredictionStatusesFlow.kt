/*
 * Hands out the StateFlow from getPredictionRemote, whose value is a nullable list of
 * PredictionCategory, so collectors must handle null.
 */
package app.predictions.usecase

import app.valvolin.PredictionApi
import com.torletor.core.data.models.predictions.PredictionCategory
import kotlinx.coroutines.flow.StateFlow

/**
 * Use case for fetching statuses paging flow.
 */
class PredictionStatusesFlow(private val predictionsRepository: PredictionApi) {
    fun getStatuses(): StateFlow<List<PredictionCategory>?> {
        return predictionsRepository.getPredictionRemote()
    }
}

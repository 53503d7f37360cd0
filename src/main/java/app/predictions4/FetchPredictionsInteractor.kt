package app.predictions4

import app.valvolin.PredictionApi
import com.torletor.core.data.models.predictions.PredictionStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * Without val, the repository parameter is dropped after construction; the class has no members.
 */
class FetchPredictionsInteractor(private val predictionsRepository: PredictionApi) {
    /** The statuses the loaded list holds now (the repository keeps the pages fetched). */
    fun loadedStatuses(): StateFlow<List<PredictionStatus>> = predictionsRepository.getPredictionLocal()
}

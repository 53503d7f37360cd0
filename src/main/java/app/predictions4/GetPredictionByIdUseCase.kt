package app.predictions4

import app.valvolin.PredictionApi

class GetPredictionByIdUseCase(
    private val predictionsRepository: PredictionApi
) {
    /**
     * Forwards the id to getEventById and returns that result unchanged.
     */
    suspend fun getPredictionById(predictionId: String) = predictionsRepository.getEventById(predictionId)
}

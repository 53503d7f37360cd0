/*
 * Fetches watchlist statuses through PredictionApi; it takes no arguments and adds no logic.
 */
package app.predictions4

import app.valvolin.PredictionApi

class GetPredictionsUseCase(
    private val predictionsRepository: PredictionApi
) {
    suspend fun getPredictions(
    ) = predictionsRepository.fetchWatchlistStatuses()
}

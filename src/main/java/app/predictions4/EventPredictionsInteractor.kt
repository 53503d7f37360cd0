/*
 * Forwards an id to the prediction API's addToWatchlist, returning its result.
 */
package app.predictions4

import app.valvolin.PredictionApi

class EventPredictionsInteractor(val predictionsRepository: PredictionApi) {

    suspend fun loadEventPredictions(id: String) = predictionsRepository.addToWatchlist(id)

}

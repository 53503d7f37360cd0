/*
 * Fetches the descendants of a prediction status by id, leaving both extra parameters null.
 */
package app.predictions4

import app.valvolin.PredictionApi

class RefreshPredictionsInteractor(val predictionsRepository: PredictionApi) {

    suspend fun refreshPredictions(id: String)  = predictionsRepository.getPredictionStatusDescendants(id, null, null)

    suspend operator fun invoke(id: String) = refreshPredictions(id)

}

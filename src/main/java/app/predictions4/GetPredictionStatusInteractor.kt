/*
 * Fetches one prediction status by id through the prediction API.
 */
package app.predictions4

import app.valvolin.PredictionApi

class GetPredictionStatusInteractor(val predictionsRepository: PredictionApi) {

    suspend fun getPredictionStatus(id: String) = predictionsRepository.getPredictionStatusById(id)

}

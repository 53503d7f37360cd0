/*
 * Loads one prediction by id via getPredictionStatusById, returning the API result.
 */
package app.predictions4

import app.valvolin.PredictionApi

class LoadPredictionInteractor(val predictionsRepository: PredictionApi) {

    suspend fun loadPrediction(id: String) = predictionsRepository.getPredictionStatusById(id)

}

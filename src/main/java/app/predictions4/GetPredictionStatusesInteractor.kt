/*
 * Fetches statuses for an id, passing null for fetchPredictionStatuses' four other arguments.
 */
package app.predictions4

import app.valvolin.PredictionApi

class GetPredictionStatusesInteractor(val predictionsRepository: PredictionApi) {

    suspend fun fetchStatuses(id: String) = predictionsRepository.fetchPredictionStatuses(id, null, null, null, null)

}

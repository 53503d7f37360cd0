package app.predictions4

import app.valvolin.PredictionApi

class PredictionStatusInteractor(val predictionsRepository: PredictionApi) {

    /**
     * Takes the event off the user's watchlist.
     */
    suspend fun removeFromWatchlist(id: String) = predictionsRepository.removeFromWatchlist(id)

}

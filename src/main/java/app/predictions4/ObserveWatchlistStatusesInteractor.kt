package app.predictions4

import app.valvolin.PredictionApi

/**
 * Only the public repository property is kept; the class has no functions of its own.
 */
class ObserveWatchlistStatusesInteractor(val predictionsRepository: PredictionApi) {

}

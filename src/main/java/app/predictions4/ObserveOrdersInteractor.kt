/*
 * Declares a memberless interactor whose constructor takes a prediction API.
 */
package app.predictions4

import app.valvolin.PredictionApi

class ObserveOrdersInteractor(predictionsRepository: PredictionApi) {

}

/*
 * Declares an interactor with no members, constructed from a prediction API.
 */
package app.predictions4

import app.valvolin.PredictionApi

class ObservePredictionsInteractor(predictionsRepository: PredictionApi) {

}

package app.predictions4

import app.valvolin.PredictionApi

/**
 * Without val, the repository parameter is dropped after construction; the class has no members.
 */
class FetchPredictionsInteractor(predictionsRepository: PredictionApi) {

}

package app.predictions4

import app.valvolin.PredictionApi

/**
 * The repository is only a constructor parameter, so the class holds no reference to it.
 */
class GetPositionsInteractor(predictionsRepository: PredictionApi) {

}

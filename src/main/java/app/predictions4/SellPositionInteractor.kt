package app.predictions4

import app.valvolin.PredictionApi

/**
 * The repository is only a constructor parameter, so no instance keeps a reference.
 */
class SellPositionInteractor(predictionsRepository: PredictionApi) {

}

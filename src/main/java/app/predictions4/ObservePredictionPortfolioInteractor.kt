package app.predictions4

import app.valvolin.PredictionApi

/**
 * The repository is exposed as a public val; the class declares no other members.
 */
class ObservePredictionPortfolioInteractor(val predictionsRepository: PredictionApi) {

}

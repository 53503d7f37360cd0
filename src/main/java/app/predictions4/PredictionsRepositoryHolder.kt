/*
 * Has an empty body, and its PredictionApi parameter is not kept.
 */
package app.predictions4

import app.valvolin.PredictionApi

class PredictionsRepositoryHolder(predictionsRepository: PredictionApi) {
}

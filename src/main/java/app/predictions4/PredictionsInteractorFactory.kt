/*
 * Takes a PredictionApi but neither stores it nor declares any members.
 */
package app.predictions4

import app.valvolin.PredictionApi

class PredictionsInteractorFactory(predictionsRepository: PredictionApi)

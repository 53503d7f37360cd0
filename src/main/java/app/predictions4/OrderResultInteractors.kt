/*
 * Bundles a prediction lookup, a trading-disabled check and a view-model factory with direct
 * prediction API access.
 */
package app.predictions4

import app.valvolin.PredictionApi

data class OrderResultInteractors(
    val getEventById: GetPredictionByIdUseCase,
    val getOrderById: CheckTradingDisabledUseCase,
    val createOrder: PredictionsViewModelFactory,
    val predictionsRepository: PredictionApi
)

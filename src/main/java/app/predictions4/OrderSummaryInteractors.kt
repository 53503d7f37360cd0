/*
 * Bundles a prediction lookup, a status checker, a view-model factory and the prediction API in
 * one value.
 */
package app.predictions4

import app.valvolin.PredictionApi

data class OrderSummaryInteractors(
    val getEventById: GetPredictionByIdUseCase,
    val fetchPortfolio: TradingStatusChecker,
    val createOrder: PredictionsViewModelFactory,
    val predictionsRepository: PredictionApi
)

/*
 * Pairs a prediction lookup and a TradingStatusChecker with direct prediction API access.
 */
package app.predictions4

import app.valvolin.PredictionApi

data class OrderReviewInteractors(
    val getEventById: GetPredictionByIdUseCase,
    val fetchPortfolio: TradingStatusChecker,
    val predictionsRepository: PredictionApi
)

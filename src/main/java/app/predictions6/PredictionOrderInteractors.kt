/*
 * Groups four dependencies into one value: use cases that get a prediction by id, fetch the
 * portfolio and create a crypto order, plus PredictionUseCases.
 */
package app.predictions6

import app.predictions4.CreateCryptoOrderUseCase
import app.predictions4.GetPortfolioUseCase
import app.predictions4.GetPredictionByIdUseCase
import app.predictionsdata.PredictionUseCases

data class PredictionOrderInteractors(
    val getEventById: GetPredictionByIdUseCase,
    val fetchPortfolio: GetPortfolioUseCase,
    val createOrder: CreateCryptoOrderUseCase,
    val predictionsRepository: PredictionUseCases
)

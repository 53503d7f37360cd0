/*
 * Carries a GetPredictionByIdUseCase and a CheckTradingDisabledUseCase together as one dependency.
 */
package app.predictions4

data class OrderConfirmationInteractors(val getEventById: GetPredictionByIdUseCase, val getOrderById: CheckTradingDisabledUseCase)

/*
 * Bundles a prediction lookup, a trading-disabled check and a view-model factory in one value.
 */
package app.predictions4

data class OrderRejectionInteractors(
    val getEventById: GetPredictionByIdUseCase,
    val createOrder: PredictionsViewModelFactory,
    val getOrderById: CheckTradingDisabledUseCase
)

/*
 * Bundles a prediction lookup, the sell-order interactor and a trading-disabled check together.
 */
package app.predictions4

data class SellPositionInteractors(
    val getEventById: GetPredictionByIdUseCase,
    val sellPosition: SellPositionInteractor,
    val getOrderById: CheckTradingDisabledUseCase
)

/*
 * Carries nine dependencies as one value. Two of them expose StateFlows kept by the repository:
 * portfolio with positions, and watchlist statuses. GetPositionsInteractor fetches positions and
 * passes an optional history flag through.
 */
package app.predictions4

data class PredictionsPortfolioInteractors(
    val observePortfolio: ObservePredictionPortfolioInteractor,
    val fetchPortfolio: TradingStatusChecker,
    val getPositions: GetPositionsInteractor,
    val getPositionsByStatusId: PredictionsStateFactory,
    val getPositionById: PredictionsRepositoryHolder,
    val observeOrders: ObserveOrdersInteractor,
    val fetchOrders: PredictionsInteractorFactory,
    val observeWatchlistStatuses: ObserveWatchlistStatusesInteractor,
    val fetchWatchlistStatuses: GetPredictionsUseCase
)

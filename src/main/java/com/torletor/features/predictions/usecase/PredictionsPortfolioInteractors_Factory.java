/*
 * Supplies PredictionsPortfolioInteractors to Dagger by gathering nine collaborators, each from
 * its own stored provider. They cover portfolio observation, a TradingStatusChecker, and position,
 * order and watchlist lookups. create records the providers, get() resolves all nine on every
 * call, and newInstance passes them by position to the bundle's constructor, so each get() yields
 * a new bundle. Three of the types are produced by other factories in this package:
 * ObservePredictionPortfolioInteractor, ObserveOrdersInteractor and
 * ObserveWatchlistStatusesInteractor.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.GetPositionsInteractor;
import app.predictions4.ObserveOrdersInteractor;
import app.predictions4.ObservePredictionPortfolioInteractor;
import app.predictions4.ObserveWatchlistStatusesInteractor;
import app.predictions4.PredictionsPortfolioInteractors;
import app.predictions4.PredictionsInteractorFactory;
import app.predictions4.TradingStatusChecker;
import app.predictions4.GetPredictionsUseCase;
import app.predictions4.PredictionsRepositoryHolder;
import app.predictions4.PredictionsStateFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PredictionsPortfolioInteractors_Factory implements Factory<PredictionsPortfolioInteractors> {
  private final Provider observePortfolioProvider;

  /**
   * Must yield a TradingStatusChecker; the cast in get() is the only type check on this and every
   * other field.
   */
  private final Provider fetchPortfolioProvider;

  private final Provider getPositionsProvider;

  /**
   * Must yield a PredictionsStateFactory.
   */
  private final Provider getPositionsByStatusIdProvider;

  /**
   * Must yield a PredictionsRepositoryHolder.
   */
  private final Provider getPositionByIdProvider;

  private final Provider observeOrdersProvider;

  /**
   * Must yield a PredictionsInteractorFactory.
   */
  private final Provider fetchOrdersProvider;

  private final Provider observeWatchlistStatusesProvider;

  /**
   * Must yield a GetPredictionsUseCase.
   */
  private final Provider fetchWatchlistStatusesProvider;

  @Override
  public PredictionsPortfolioInteractors get() {
    // The nine providers are asked left to right in constructor order. A wrong binding throws
    // ClassCastException at its cast. By then the providers earlier in the list have already been
    // resolved, but no bundle is built.
    return newInstance((ObservePredictionPortfolioInteractor) observePortfolioProvider.get(), (TradingStatusChecker) fetchPortfolioProvider.get(), (GetPositionsInteractor) getPositionsProvider.get(), (PredictionsStateFactory) getPositionsByStatusIdProvider.get(), (PredictionsRepositoryHolder) getPositionByIdProvider.get(), (ObserveOrdersInteractor) observeOrdersProvider.get(), (PredictionsInteractorFactory) fetchOrdersProvider.get(), (ObserveWatchlistStatusesInteractor) observeWatchlistStatusesProvider.get(), (GetPredictionsUseCase) fetchWatchlistStatusesProvider.get());
  }

  /**
   * Private; create is the only way in, and it does no null or type checks on the nine providers.
   */
  private PredictionsPortfolioInteractors_Factory(Provider observePortfolioProvider,
      Provider fetchPortfolioProvider, Provider getPositionsProvider,
      Provider getPositionsByStatusIdProvider, Provider getPositionByIdProvider,
      Provider observeOrdersProvider, Provider fetchOrdersProvider,
      Provider observeWatchlistStatusesProvider, Provider fetchWatchlistStatusesProvider) {
    this.observePortfolioProvider = observePortfolioProvider;
    this.fetchPortfolioProvider = fetchPortfolioProvider;
    this.getPositionsProvider = getPositionsProvider;
    this.getPositionsByStatusIdProvider = getPositionsByStatusIdProvider;
    this.getPositionByIdProvider = getPositionByIdProvider;
    this.observeOrdersProvider = observeOrdersProvider;
    this.fetchOrdersProvider = fetchOrdersProvider;
    this.observeWatchlistStatusesProvider = observeWatchlistStatusesProvider;
    this.fetchWatchlistStatusesProvider = fetchWatchlistStatusesProvider;
  }

  /**
   * The nine parameters are positional, and several share the same Provider type, so the compiler
   * cannot catch a swap. Keep the order identical to the constructor and to newInstance.
   */
  public static PredictionsPortfolioInteractors_Factory create(Provider observePortfolioProvider,
      Provider fetchPortfolioProvider, Provider getPositionsProvider,
      Provider getPositionsByStatusIdProvider, Provider getPositionByIdProvider,
      Provider observeOrdersProvider, Provider fetchOrdersProvider,
      Provider observeWatchlistStatusesProvider, Provider fetchWatchlistStatusesProvider) {
    return new PredictionsPortfolioInteractors_Factory(observePortfolioProvider, fetchPortfolioProvider, getPositionsProvider, getPositionsByStatusIdProvider, getPositionByIdProvider, observeOrdersProvider, fetchOrdersProvider, observeWatchlistStatusesProvider, fetchWatchlistStatusesProvider);
  }

  /**
   * Unlike create, the nine parameters here have distinct declared types, so the compiler checks
   * each argument against its slot. Callers that already hold resolved instances can skip
   * providers entirely.
   */
  public static PredictionsPortfolioInteractors newInstance(
      ObservePredictionPortfolioInteractor observePortfolio, TradingStatusChecker fetchPortfolio,
      GetPositionsInteractor getPositions, PredictionsStateFactory getPositionsByStatusId,
      PredictionsRepositoryHolder getPositionById, ObserveOrdersInteractor observeOrders,
      PredictionsInteractorFactory fetchOrders,
      ObserveWatchlistStatusesInteractor observeWatchlistStatuses,
      GetPredictionsUseCase fetchWatchlistStatuses) {
    return new PredictionsPortfolioInteractors(observePortfolio, fetchPortfolio, getPositions, getPositionsByStatusId, getPositionById, observeOrders, fetchOrders, observeWatchlistStatuses, fetchWatchlistStatuses);
  }
}

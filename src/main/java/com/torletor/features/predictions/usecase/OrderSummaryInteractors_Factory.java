/*
 * Supplies OrderSummaryInteractors to Dagger from four providers: an event lookup, a
 * TradingStatusChecker, a PredictionsViewModelFactory and the PredictionApi repository. Each get()
 * resolves the four in that order and calls newInstance, so every call yields a new bundle built
 * from whatever the providers return.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.OrderSummaryInteractors;
import app.predictions4.PredictionsViewModelFactory;
import app.predictions4.TradingStatusChecker;
import app.predictions4.GetPredictionByIdUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderSummaryInteractors_Factory implements Factory<OrderSummaryInteractors> {
  private final Provider getEventByIdProvider;

  /**
   * Expected to yield a TradingStatusChecker, the same type the review bundle takes in this
   * position.
   */
  private final Provider fetchPortfolioProvider;

  private final Provider createOrderProvider;

  private final Provider predictionsRepositoryProvider;

  @Override
  public OrderSummaryInteractors get() {
    // Providers are resolved left to right. If one throws, the providers asked before it have
    // already run and nothing is constructed.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (TradingStatusChecker) fetchPortfolioProvider.get(), (PredictionsViewModelFactory) createOrderProvider.get(), (PredictionApi) predictionsRepositoryProvider.get());
  }

  private OrderSummaryInteractors_Factory(Provider getEventByIdProvider,
      Provider fetchPortfolioProvider, Provider createOrderProvider,
      Provider predictionsRepositoryProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.fetchPortfolioProvider = fetchPortfolioProvider;
    this.createOrderProvider = createOrderProvider;
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static OrderSummaryInteractors_Factory create(Provider getEventByIdProvider,
      Provider fetchPortfolioProvider, Provider createOrderProvider,
      Provider predictionsRepositoryProvider) {
    // Order matters: event lookup, checker, createOrder, repository, matching both the constructor
    // and newInstance.
    return new OrderSummaryInteractors_Factory(getEventByIdProvider, fetchPortfolioProvider, createOrderProvider, predictionsRepositoryProvider);
  }

  public static OrderSummaryInteractors newInstance(GetPredictionByIdUseCase getEventById,
      TradingStatusChecker fetchPortfolio, PredictionsViewModelFactory createOrder,
      PredictionApi predictionsRepository) {
    return new OrderSummaryInteractors(getEventById, fetchPortfolio, createOrder, predictionsRepository);
  }
}

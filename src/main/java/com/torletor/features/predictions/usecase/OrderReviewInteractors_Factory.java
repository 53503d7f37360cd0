/*
 * Supplies OrderReviewInteractors to Dagger by combining a GetPredictionByIdUseCase, a
 * TradingStatusChecker and the PredictionApi repository. Each is taken from its stored provider
 * inside get() and passed to newInstance, giving a new bundle per call.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.OrderReviewInteractors;
import app.predictions4.TradingStatusChecker;
import app.predictions4.GetPredictionByIdUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderReviewInteractors_Factory implements Factory<OrderReviewInteractors> {
  private final Provider getEventByIdProvider;

  /**
   * Must supply a TradingStatusChecker; the cast in get() is the only check on it.
   */
  private final Provider fetchPortfolioProvider;

  private final Provider predictionsRepositoryProvider;

  @Override
  public OrderReviewInteractors get() {
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (TradingStatusChecker) fetchPortfolioProvider.get(), (PredictionApi) predictionsRepositoryProvider.get());
  }

  private OrderReviewInteractors_Factory(Provider getEventByIdProvider,
      Provider fetchPortfolioProvider, Provider predictionsRepositoryProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.fetchPortfolioProvider = fetchPortfolioProvider;
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static OrderReviewInteractors_Factory create(Provider getEventByIdProvider,
      Provider fetchPortfolioProvider, Provider predictionsRepositoryProvider) {
    // Arguments pass through unchanged and unchecked. A null provider is detected only when get()
    // dereferences it, which throws NullPointerException at that point.
    return new OrderReviewInteractors_Factory(getEventByIdProvider, fetchPortfolioProvider, predictionsRepositoryProvider);
  }

  public static OrderReviewInteractors newInstance(GetPredictionByIdUseCase getEventById,
      TradingStatusChecker fetchPortfolio, PredictionApi predictionsRepository) {
    return new OrderReviewInteractors(getEventById, fetchPortfolio, predictionsRepository);
  }
}

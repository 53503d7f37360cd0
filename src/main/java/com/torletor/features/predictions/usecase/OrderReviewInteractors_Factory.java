package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.OrderReviewInteractors;
import app.predictions4.TradingStatusChecker;
import app.predictions4.GetPredictionByIdUseCase;

import oe.d_2;

/**
 * Combines three providers for order review. Every get() resolves all three and builds a new
 * OrderReviewInteractors.
 */
public final class OrderReviewInteractors_Factory implements d_2 {
  private final d_2 getEventByIdProvider;

  private final d_2 fetchPortfolioProvider;

  private final d_2 predictionsRepositoryProvider;

  @Override
  public OrderReviewInteractors get() {
    // fetchPortfolioProvider must yield a TradingStatusChecker, not a portfolio type. The
    // arguments are passed positionally, so their order must match newInstance.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (TradingStatusChecker) fetchPortfolioProvider.get(), (PredictionApi) predictionsRepositoryProvider.get());
  }

  private OrderReviewInteractors_Factory(d_2 getEventByIdProvider,
      d_2 fetchPortfolioProvider, d_2 predictionsRepositoryProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.fetchPortfolioProvider = fetchPortfolioProvider;
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static OrderReviewInteractors_Factory create(d_2 getEventByIdProvider,
      d_2 fetchPortfolioProvider, d_2 predictionsRepositoryProvider) {
    return new OrderReviewInteractors_Factory(getEventByIdProvider, fetchPortfolioProvider, predictionsRepositoryProvider);
  }

  public static OrderReviewInteractors newInstance(GetPredictionByIdUseCase getEventById,
      TradingStatusChecker fetchPortfolio, PredictionApi predictionsRepository) {
    return new OrderReviewInteractors(getEventById, fetchPortfolio, predictionsRepository);
  }
}

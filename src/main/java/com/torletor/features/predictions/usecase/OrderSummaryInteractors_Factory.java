package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.OrderSummaryInteractors;
import app.predictions4.PredictionsViewModelFactory;
import app.predictions4.TradingStatusChecker;
import app.predictions4.GetPredictionByIdUseCase;

import oe.d_2;

/**
 * Combines four providers for the order summary. Every get() resolves all four and builds a new
 * OrderSummaryInteractors.
 */
public final class OrderSummaryInteractors_Factory implements d_2 {
  private final d_2 getEventByIdProvider;

  private final d_2 fetchPortfolioProvider;

  private final d_2 createOrderProvider;

  private final d_2 predictionsRepositoryProvider;

  @Override
  public OrderSummaryInteractors get() {
    // The order is event, TradingStatusChecker, PredictionsViewModelFactory, PredictionApi.
    // Reordering the fields or the parameters without matching the constructor breaks the casts or
    // the argument positions.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (TradingStatusChecker) fetchPortfolioProvider.get(), (PredictionsViewModelFactory) createOrderProvider.get(), (PredictionApi) predictionsRepositoryProvider.get());
  }

  private OrderSummaryInteractors_Factory(d_2 getEventByIdProvider,
      d_2 fetchPortfolioProvider, d_2 createOrderProvider,
      d_2 predictionsRepositoryProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.fetchPortfolioProvider = fetchPortfolioProvider;
    this.createOrderProvider = createOrderProvider;
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static OrderSummaryInteractors_Factory create(d_2 getEventByIdProvider,
      d_2 fetchPortfolioProvider, d_2 createOrderProvider,
      d_2 predictionsRepositoryProvider) {
    return new OrderSummaryInteractors_Factory(getEventByIdProvider, fetchPortfolioProvider, createOrderProvider, predictionsRepositoryProvider);
  }

  public static OrderSummaryInteractors newInstance(GetPredictionByIdUseCase getEventById,
      TradingStatusChecker fetchPortfolio, PredictionsViewModelFactory createOrder,
      PredictionApi predictionsRepository) {
    return new OrderSummaryInteractors(getEventById, fetchPortfolio, createOrder, predictionsRepository);
  }
}

/*
 * Supplies OrderResultInteractors to Dagger from four providers: an event lookup, a
 * trading-disabled check, a PredictionsViewModelFactory and the PredictionApi repository. get()
 * resolves all four on each call and hands them to newInstance, which constructs a new bundle.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.OrderResultInteractors;
import app.predictions4.PredictionsViewModelFactory;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.CheckTradingDisabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderResultInteractors_Factory implements Factory<OrderResultInteractors> {
  private final Provider getEventByIdProvider;

  private final Provider getOrderByIdProvider;

  private final Provider createOrderProvider;

  private final Provider predictionsRepositoryProvider;

  @Override
  public OrderResultInteractors get() {
    // Here the check comes before createOrder, unlike in the rejection bundle. The casts fix which
    // provider feeds which parameter, so a reordered create call fails as ClassCastException on
    // this line.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (CheckTradingDisabledUseCase) getOrderByIdProvider.get(), (PredictionsViewModelFactory) createOrderProvider.get(), (PredictionApi) predictionsRepositoryProvider.get());
  }

  private OrderResultInteractors_Factory(Provider getEventByIdProvider,
      Provider getOrderByIdProvider, Provider createOrderProvider,
      Provider predictionsRepositoryProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.getOrderByIdProvider = getOrderByIdProvider;
    this.createOrderProvider = createOrderProvider;
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static OrderResultInteractors_Factory create(Provider getEventByIdProvider,
      Provider getOrderByIdProvider, Provider createOrderProvider,
      Provider predictionsRepositoryProvider) {
    // All four parameters are raw Provider, so the compiler accepts any order. The order must
    // match newInstance: event lookup, check, createOrder, then repository.
    return new OrderResultInteractors_Factory(getEventByIdProvider, getOrderByIdProvider, createOrderProvider, predictionsRepositoryProvider);
  }

  public static OrderResultInteractors newInstance(GetPredictionByIdUseCase getEventById,
      CheckTradingDisabledUseCase getOrderById, PredictionsViewModelFactory createOrder,
      PredictionApi predictionsRepository) {
    return new OrderResultInteractors(getEventById, getOrderById, createOrder, predictionsRepository);
  }
}

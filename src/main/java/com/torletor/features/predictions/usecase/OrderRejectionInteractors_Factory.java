/*
 * Supplies OrderRejectionInteractors to Dagger from three providers. At get() they are unwrapped
 * into a GetPredictionByIdUseCase, a PredictionsViewModelFactory and a
 * CheckTradingDisabledUseCase, then passed in that order to newInstance, which builds a new bundle
 * each time.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.OrderRejectionInteractors;
import app.predictions4.PredictionsViewModelFactory;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.CheckTradingDisabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderRejectionInteractors_Factory implements Factory<OrderRejectionInteractors> {
  private final Provider getEventByIdProvider;

  private final Provider createOrderProvider;

  private final Provider getOrderByIdProvider;

  @Override
  public OrderRejectionInteractors get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. Any cast
    // mismatch stops the call before the constructor runs, so no bundle is built.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (PredictionsViewModelFactory) createOrderProvider.get(), (CheckTradingDisabledUseCase) getOrderByIdProvider.get());
  }

  private OrderRejectionInteractors_Factory(Provider getEventByIdProvider,
      Provider createOrderProvider, Provider getOrderByIdProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.createOrderProvider = createOrderProvider;
    this.getOrderByIdProvider = getOrderByIdProvider;
  }

  public static OrderRejectionInteractors_Factory create(Provider getEventByIdProvider,
      Provider createOrderProvider, Provider getOrderByIdProvider) {
    // Arguments keep the constructor's order: the event lookup, then createOrder (a
    // PredictionsViewModelFactory), then the trading-disabled check.
    return new OrderRejectionInteractors_Factory(getEventByIdProvider, createOrderProvider, getOrderByIdProvider);
  }

  public static OrderRejectionInteractors newInstance(GetPredictionByIdUseCase getEventById,
      PredictionsViewModelFactory createOrder, CheckTradingDisabledUseCase getOrderById) {
    return new OrderRejectionInteractors(getEventById, createOrder, getOrderById);
  }
}

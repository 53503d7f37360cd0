/*
 * Supplies OrderConfirmationInteractors to Dagger from two providers. get() pulls a
 * GetPredictionByIdUseCase and then a CheckTradingDisabledUseCase, and passes both to newInstance,
 * which constructs a new bundle on every call.
 */
package com.torletor.features.predictions.usecase;

import app.predictions4.OrderConfirmationInteractors;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.CheckTradingDisabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderConfirmationInteractors_Factory implements Factory<OrderConfirmationInteractors> {
  private final Provider getEventByIdProvider;

  private final Provider getOrderByIdProvider;

  @Override
  public OrderConfirmationInteractors get() {
    // The provider stored as getOrderByIdProvider must yield CheckTradingDisabledUseCase. Both
    // fields share the raw Provider type, so swapping them compiles and fails only at this cast.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (CheckTradingDisabledUseCase) getOrderByIdProvider.get());
  }

  private OrderConfirmationInteractors_Factory(Provider getEventByIdProvider,
      Provider getOrderByIdProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.getOrderByIdProvider = getOrderByIdProvider;
  }

  public static OrderConfirmationInteractors_Factory create(Provider getEventByIdProvider,
      Provider getOrderByIdProvider) {
    return new OrderConfirmationInteractors_Factory(getEventByIdProvider, getOrderByIdProvider);
  }

  public static OrderConfirmationInteractors newInstance(GetPredictionByIdUseCase getEventById,
      CheckTradingDisabledUseCase getOrderById) {
    return new OrderConfirmationInteractors(getEventById, getOrderById);
  }
}

package com.torletor.features.predictions.usecase;

import app.predictions4.OrderConfirmationInteractors;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.CheckTradingDisabledUseCase;

import oe.d_2;

/**
 * Combines two use cases for order confirmation. Each get() resolves both providers and builds a
 * new OrderConfirmationInteractors.
 */
public final class OrderConfirmationInteractors_Factory implements d_2 {
  private final d_2 getEventByIdProvider;

  private final d_2 getOrderByIdProvider;

  @Override
  public OrderConfirmationInteractors get() {
    // Java evaluates arguments left to right, so the event provider is asked before the other one.
    // getOrderByIdProvider must yield a CheckTradingDisabledUseCase.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (CheckTradingDisabledUseCase) getOrderByIdProvider.get());
  }

  private OrderConfirmationInteractors_Factory(d_2 getEventByIdProvider,
      d_2 getOrderByIdProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.getOrderByIdProvider = getOrderByIdProvider;
  }

  public static OrderConfirmationInteractors_Factory create(d_2 getEventByIdProvider,
      d_2 getOrderByIdProvider) {
    return new OrderConfirmationInteractors_Factory(getEventByIdProvider, getOrderByIdProvider);
  }

  public static OrderConfirmationInteractors newInstance(GetPredictionByIdUseCase getEventById,
      CheckTradingDisabledUseCase getOrderById) {
    return new OrderConfirmationInteractors(getEventById, getOrderById);
  }
}

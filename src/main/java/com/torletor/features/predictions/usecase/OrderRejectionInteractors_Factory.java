package com.torletor.features.predictions.usecase;

import app.predictions4.OrderRejectionInteractors;
import app.predictions4.PredictionsViewModelFactory;
import app.predictions4.GetPredictionByIdUseCase;
import app.predictions4.CheckTradingDisabledUseCase;

import oe.d_2;

/**
 * Combines three providers for order rejection. Every get() resolves all three and builds a new
 * OrderRejectionInteractors.
 */
public final class OrderRejectionInteractors_Factory implements d_2 {
  private final d_2 getEventByIdProvider;

  private final d_2 createOrderProvider;

  private final d_2 getOrderByIdProvider;

  @Override
  public OrderRejectionInteractors get() {
    // The casts and their order must match newInstance: event, createOrderProvider as
    // PredictionsViewModelFactory, then getOrderByIdProvider as CheckTradingDisabledUseCase. A
    // mismatch throws ClassCastException.
    return newInstance((GetPredictionByIdUseCase) getEventByIdProvider.get(), (PredictionsViewModelFactory) createOrderProvider.get(), (CheckTradingDisabledUseCase) getOrderByIdProvider.get());
  }

  private OrderRejectionInteractors_Factory(d_2 getEventByIdProvider,
      d_2 createOrderProvider, d_2 getOrderByIdProvider) {
    this.getEventByIdProvider = getEventByIdProvider;
    this.createOrderProvider = createOrderProvider;
    this.getOrderByIdProvider = getOrderByIdProvider;
  }

  public static OrderRejectionInteractors_Factory create(d_2 getEventByIdProvider,
      d_2 createOrderProvider, d_2 getOrderByIdProvider) {
    return new OrderRejectionInteractors_Factory(getEventByIdProvider, createOrderProvider, getOrderByIdProvider);
  }

  public static OrderRejectionInteractors newInstance(GetPredictionByIdUseCase getEventById,
      PredictionsViewModelFactory createOrder, CheckTradingDisabledUseCase getOrderById) {
    return new OrderRejectionInteractors(getEventById, createOrder, getOrderById);
  }
}

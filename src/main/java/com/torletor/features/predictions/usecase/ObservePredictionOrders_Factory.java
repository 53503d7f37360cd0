package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.ObserveOrdersInteractor;

import oe.d_2;

/**
 * Builds an ObserveOrdersInteractor from one PredictionApi provider and keeps no other state.
 */
public final class ObservePredictionOrders_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  @Override
  public ObserveOrdersInteractor get() {
    // Resolves the provider on every call, so interactors are never reused. A wrong provider type
    // throws ClassCastException only here.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private ObservePredictionOrders_Factory(d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static ObservePredictionOrders_Factory create(d_2 predictionsRepositoryProvider) {
    return new ObservePredictionOrders_Factory(predictionsRepositoryProvider);
  }

  public static ObserveOrdersInteractor newInstance(PredictionApi predictionsRepository) {
    return new ObserveOrdersInteractor(predictionsRepository);
  }
}

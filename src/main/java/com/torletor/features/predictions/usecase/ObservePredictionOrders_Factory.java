/*
 * Supplies ObserveOrdersInteractor instances to Dagger, each built around a PredictionApi taken
 * from the stored provider when get() runs. newInstance is the direct path for callers that
 * already hold a PredictionApi.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.ObserveOrdersInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObservePredictionOrders_Factory implements Factory<ObserveOrdersInteractor> {
  private final Provider predictionsRepositoryProvider;

  @Override
  public ObserveOrdersInteractor get() {
    // Each call builds a new interactor; whether the PredictionApi is shared depends only on what
    // the provider returns.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private ObservePredictionOrders_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static ObservePredictionOrders_Factory create(Provider predictionsRepositoryProvider) {
    return new ObservePredictionOrders_Factory(predictionsRepositoryProvider);
  }

  public static ObserveOrdersInteractor newInstance(PredictionApi predictionsRepository) {
    return new ObserveOrdersInteractor(predictionsRepository);
  }
}

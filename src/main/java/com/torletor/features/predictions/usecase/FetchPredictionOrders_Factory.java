package com.torletor.features.predictions.usecase;

import usecases.FetchPredictionOrders;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchPredictionOrders_Factory implements Factory<FetchPredictionOrders> {
  /**
   * Despite the repository name, this provides a PredictionApi for FetchPredictionOrders.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchPredictionOrders_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchPredictionOrders get() {
    // Builds a new FetchPredictionOrders per call and asks the provider for the API each time.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static FetchPredictionOrders_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchPredictionOrders_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionOrders newInstance(PredictionApi predictionApi) {
    return new FetchPredictionOrders(predictionApi);
  }
}

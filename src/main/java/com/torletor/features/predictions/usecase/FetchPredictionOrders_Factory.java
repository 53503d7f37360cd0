package com.torletor.features.predictions.usecase;

import app.predictions4.PredictionsInteractorFactory;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchPredictionOrders_Factory implements Factory<PredictionsInteractorFactory> {
  /**
   * Despite the repository name, this provides a PredictionApi for PredictionsInteractorFactory.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchPredictionOrders_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionsInteractorFactory get() {
    // Builds a new PredictionsInteractorFactory per call and asks the provider for the API each time.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static FetchPredictionOrders_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchPredictionOrders_Factory(predictionsRepositoryProvider);
  }

  public static PredictionsInteractorFactory newInstance(PredictionApi predictionApi) {
    return new PredictionsInteractorFactory(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import app.predictions4.PredictionsStateFactory;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPositionsByStatusId_Factory implements Factory<PredictionsStateFactory> {
  /**
   * Provides a PredictionApi for PredictionsStateFactory, despite the repository name.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPositionsByStatusId_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionsStateFactory get() {
    // Each call builds a new PredictionsStateFactory and asks the provider for the API at that
    // time.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPositionsByStatusId_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPositionsByStatusId_Factory(predictionsRepositoryProvider);
  }

  public static PredictionsStateFactory newInstance(PredictionApi predictionApi) {
    return new PredictionsStateFactory(predictionApi);
  }
}

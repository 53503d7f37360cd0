package com.torletor.features.predictions.usecase;

import usecases.GetPredictionOrderById;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionOrderById_Factory implements Factory<GetPredictionOrderById> {
  /**
   * Typed PredictionApi, not a repository. It is the only input to GetPredictionOrderById.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionOrderById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionOrderById get() {
    // Builds a new GetPredictionOrderById per call, with the API taken from the provider each
    // time.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionOrderById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionOrderById_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionOrderById newInstance(PredictionApi predictionApi) {
    return new GetPredictionOrderById(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import usecases.GetPredictionPositions;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionPositions_Factory implements Factory<GetPredictionPositions> {
  /**
   * Provides a PredictionApi, the one input to GetPredictionPositions, though it is named for a
   * repository.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionPositions_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionPositions get() {
    // A new GetPredictionPositions per call. This class keeps nothing between calls.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionPositions_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionPositions_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionPositions newInstance(PredictionApi predictionApi) {
    return new GetPredictionPositions(predictionApi);
  }
}

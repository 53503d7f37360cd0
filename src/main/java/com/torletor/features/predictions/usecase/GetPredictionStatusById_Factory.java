package com.torletor.features.predictions.usecase;

import usecases.GetPredictionStatusById;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionStatusById_Factory implements Factory<GetPredictionStatusById> {
  /**
   * A PredictionApi despite the repository name. GetPredictionStatusById is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionStatusById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionStatusById get() {
    // Each call makes a new GetPredictionStatusById. Whether the API is shared depends on the
    // provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionStatusById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionStatusById_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionStatusById newInstance(PredictionApi predictionApi) {
    return new GetPredictionStatusById(predictionApi);
  }
}

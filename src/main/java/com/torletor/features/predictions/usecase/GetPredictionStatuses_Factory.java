package com.torletor.features.predictions.usecase;

import usecases.GetPredictionStatuses;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionStatuses_Factory implements Factory<GetPredictionStatuses> {
  /**
   * Supplies the PredictionApi for GetPredictionStatuses despite the repository name.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionStatuses_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionStatuses get() {
    // Builds a fresh GetPredictionStatuses on each call. The provider decides whether the API is
    // reused.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionStatuses_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionStatuses newInstance(PredictionApi predictionApi) {
    return new GetPredictionStatuses(predictionApi);
  }
}

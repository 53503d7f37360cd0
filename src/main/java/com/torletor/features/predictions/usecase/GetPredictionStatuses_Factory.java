package com.torletor.features.predictions.usecase;

import app.predictions4.GetPredictionStatusesInteractor;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionStatuses_Factory implements Factory<GetPredictionStatusesInteractor> {
  /**
   * Supplies the PredictionApi for GetPredictionStatusesInteractor despite the repository name.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionStatuses_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionStatusesInteractor get() {
    // Builds a fresh GetPredictionStatusesInteractor on each call. The provider decides whether the API is
    // reused.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionStatuses_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionStatusesInteractor newInstance(PredictionApi predictionApi) {
    return new GetPredictionStatusesInteractor(predictionApi);
  }
}

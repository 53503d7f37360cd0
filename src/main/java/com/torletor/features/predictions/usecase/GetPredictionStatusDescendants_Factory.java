package com.torletor.features.predictions.usecase;

import app.predictions4.RefreshPredictionsInteractor;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionStatusDescendants_Factory implements Factory<RefreshPredictionsInteractor> {
  /**
   * Typed PredictionApi even though the field names a repository. It is the sole input to
   * RefreshPredictionsInteractor.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionStatusDescendants_Factory(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public RefreshPredictionsInteractor get() {
    // A new RefreshPredictionsInteractor per call, with the API resolved from the provider at
    // that moment.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionStatusDescendants_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionStatusDescendants_Factory(predictionsRepositoryProvider);
  }

  public static RefreshPredictionsInteractor newInstance(PredictionApi predictionApi) {
    return new RefreshPredictionsInteractor(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import app.predictions4.PredictionsViewModelFactory;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreatePredictionOrder_Factory implements Factory<PredictionsViewModelFactory> {
  /**
   * Typed as PredictionApi despite the repository name. PredictionsViewModelFactory is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private CreatePredictionOrder_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionsViewModelFactory get() {
    // A new PredictionsViewModelFactory per call. Whether the API is shared is decided by the provider,
    // not here.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static CreatePredictionOrder_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new CreatePredictionOrder_Factory(predictionsRepositoryProvider);
  }

  public static PredictionsViewModelFactory newInstance(PredictionApi predictionApi) {
    return new PredictionsViewModelFactory(predictionApi);
  }
}

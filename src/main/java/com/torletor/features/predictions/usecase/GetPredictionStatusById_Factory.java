package com.torletor.features.predictions.usecase;

import app.predictions4.LoadPredictionInteractor;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionStatusById_Factory implements Factory<LoadPredictionInteractor> {
  /**
   * A PredictionApi despite the repository name. LoadPredictionInteractor is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionStatusById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public LoadPredictionInteractor get() {
    // Each call makes a new LoadPredictionInteractor. Whether the API is shared depends on the
    // provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionStatusById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionStatusById_Factory(predictionsRepositoryProvider);
  }

  public static LoadPredictionInteractor newInstance(PredictionApi predictionApi) {
    return new LoadPredictionInteractor(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import usecases.CreatePredictionOrder;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreatePredictionOrder_Factory implements Factory<CreatePredictionOrder> {
  /**
   * Typed as PredictionApi despite the repository name. CreatePredictionOrder is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private CreatePredictionOrder_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public CreatePredictionOrder get() {
    // A new CreatePredictionOrder per call. Whether the API is shared is decided by the provider,
    // not here.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static CreatePredictionOrder_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new CreatePredictionOrder_Factory(predictionsRepositoryProvider);
  }

  public static CreatePredictionOrder newInstance(PredictionApi predictionApi) {
    return new CreatePredictionOrder(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import app.predictions4.PredictionsRepositoryHolder;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPositionById_Factory implements Factory<PredictionsRepositoryHolder> {
  /**
   * Named for a repository but typed PredictionApi, which PredictionsRepositoryHolder takes.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPositionById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionsRepositoryHolder get() {
    // A new PredictionsRepositoryHolder per call. The API's lifetime comes from its provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPositionById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPositionById_Factory(predictionsRepositoryProvider);
  }

  public static PredictionsRepositoryHolder newInstance(PredictionApi predictionApi) {
    return new PredictionsRepositoryHolder(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import usecases.GetPositionById;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPositionById_Factory implements Factory<GetPositionById> {
  /**
   * Named for a repository but typed PredictionApi, which GetPositionById takes.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPositionById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPositionById get() {
    // A new GetPositionById per call. The API's lifetime comes from its provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPositionById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPositionById_Factory(predictionsRepositoryProvider);
  }

  public static GetPositionById newInstance(PredictionApi predictionApi) {
    return new GetPositionById(predictionApi);
  }
}

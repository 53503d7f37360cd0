package com.torletor.features.predictions.usecase;

import usecases.GetPositionsByStatusId;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPositionsByStatusId_Factory implements Factory<GetPositionsByStatusId> {
  /**
   * Provides a PredictionApi for GetPositionsByStatusId, despite the repository name.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPositionsByStatusId_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPositionsByStatusId get() {
    // Each call builds a new GetPositionsByStatusId and asks the provider for the API at that
    // time.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPositionsByStatusId_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPositionsByStatusId_Factory(predictionsRepositoryProvider);
  }

  public static GetPositionsByStatusId newInstance(PredictionApi predictionApi) {
    return new GetPositionsByStatusId(predictionApi);
  }
}

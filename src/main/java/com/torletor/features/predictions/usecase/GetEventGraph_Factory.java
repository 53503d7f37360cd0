package com.torletor.features.predictions.usecase;

import usecases.GetEventGraph;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetEventGraph_Factory implements Factory<GetEventGraph> {
  /**
   * A PredictionApi despite the repository name. GetEventGraph is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetEventGraph_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetEventGraph get() {
    // A fresh GetEventGraph per call. The provider governs whether the API is shared.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetEventGraph_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetEventGraph_Factory(predictionsRepositoryProvider);
  }

  public static GetEventGraph newInstance(PredictionApi predictionApi) {
    return new GetEventGraph(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import app.predictions4.GetPredictionsPageUseCase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetEventGraph_Factory implements Factory<GetPredictionsPageUseCase> {
  /**
   * A PredictionApi despite the repository name. GetPredictionsPageUseCase is built from it.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetEventGraph_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionsPageUseCase get() {
    // A fresh GetPredictionsPageUseCase per call. The provider governs whether the API is shared.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetEventGraph_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetEventGraph_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionsPageUseCase newInstance(PredictionApi predictionApi) {
    return new GetPredictionsPageUseCase(predictionApi);
  }
}

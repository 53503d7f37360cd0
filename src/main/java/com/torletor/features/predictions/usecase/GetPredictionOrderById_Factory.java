package com.torletor.features.predictions.usecase;

import app.predictions4.CheckTradingDisabledUseCase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionOrderById_Factory implements Factory<CheckTradingDisabledUseCase> {
  /**
   * Typed PredictionApi, not a repository. It is the only input to CheckTradingDisabledUseCase.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionOrderById_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public CheckTradingDisabledUseCase get() {
    // Builds a new CheckTradingDisabledUseCase per call, with the API taken from the provider each
    // time.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionOrderById_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionOrderById_Factory(predictionsRepositoryProvider);
  }

  public static CheckTradingDisabledUseCase newInstance(PredictionApi predictionApi) {
    return new CheckTradingDisabledUseCase(predictionApi);
  }
}

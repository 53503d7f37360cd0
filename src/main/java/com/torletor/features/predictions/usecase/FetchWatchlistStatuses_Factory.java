package com.torletor.features.predictions.usecase;

import app.predictions4.GetPredictionsUseCase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchWatchlistStatuses_Factory implements Factory<GetPredictionsUseCase> {
  /**
   * Typed PredictionApi despite the repository name. It is used to build GetPredictionsUseCase.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchWatchlistStatuses_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionsUseCase get() {
    // Each call yields a new GetPredictionsUseCase, with the API fetched from the provider at
    // that moment.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static FetchWatchlistStatuses_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchWatchlistStatuses_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionsUseCase newInstance(PredictionApi predictionApi) {
    return new GetPredictionsUseCase(predictionApi);
  }
}

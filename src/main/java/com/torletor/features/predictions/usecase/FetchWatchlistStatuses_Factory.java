package com.torletor.features.predictions.usecase;

import usecases.FetchWatchlistStatuses;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchWatchlistStatuses_Factory implements Factory<FetchWatchlistStatuses> {
  /**
   * Typed PredictionApi despite the repository name. It is used to build FetchWatchlistStatuses.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchWatchlistStatuses_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchWatchlistStatuses get() {
    // Each call yields a new FetchWatchlistStatuses, with the API fetched from the provider at
    // that moment.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static FetchWatchlistStatuses_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchWatchlistStatuses_Factory(predictionsRepositoryProvider);
  }

  public static FetchWatchlistStatuses newInstance(PredictionApi predictionApi) {
    return new FetchWatchlistStatuses(predictionApi);
  }
}

package com.torletor.features.predictions.usecase;

import usecases.AddToWatchlist;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddToWatchlist_Factory implements Factory<AddToWatchlist> {
  /**
   * Named for a repository but typed as PredictionApi, which AddToWatchlist takes.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private AddToWatchlist_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public AddToWatchlist get() {
    // A new AddToWatchlist per call. The API instance's lifetime is set by its provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static AddToWatchlist_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new AddToWatchlist_Factory(predictionsRepositoryProvider);
  }

  public static AddToWatchlist newInstance(PredictionApi predictionApi) {
    return new AddToWatchlist(predictionApi);
  }
}

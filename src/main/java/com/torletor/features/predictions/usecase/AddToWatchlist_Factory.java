package com.torletor.features.predictions.usecase;

import app.predictions4.EventPredictionsInteractor;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddToWatchlist_Factory implements Factory<EventPredictionsInteractor> {
  /**
   * Named for a repository but typed as PredictionApi, which EventPredictionsInteractor takes.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private AddToWatchlist_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public EventPredictionsInteractor get() {
    // A new EventPredictionsInteractor per call. The API instance's lifetime is set by its provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static AddToWatchlist_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new AddToWatchlist_Factory(predictionsRepositoryProvider);
  }

  public static EventPredictionsInteractor newInstance(PredictionApi predictionApi) {
    return new EventPredictionsInteractor(predictionApi);
  }
}

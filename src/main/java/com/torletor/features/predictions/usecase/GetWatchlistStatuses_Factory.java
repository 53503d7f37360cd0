package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.FetchPredictionsInteractor;

import oe.d_2;

/**
 * Builds a FetchPredictionsInteractor from one PredictionApi provider and keeps no other state.
 */
public final class GetWatchlistStatuses_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  @Override
  public FetchPredictionsInteractor get() {
    // The provider is asked again on every call, so each get() returns a new interactor. A
    // non-PredictionApi result fails here, not in create().
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private GetWatchlistStatuses_Factory(d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static GetWatchlistStatuses_Factory create(d_2 predictionsRepositoryProvider) {
    return new GetWatchlistStatuses_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionsInteractor newInstance(PredictionApi predictionsRepository) {
    return new FetchPredictionsInteractor(predictionsRepository);
  }
}

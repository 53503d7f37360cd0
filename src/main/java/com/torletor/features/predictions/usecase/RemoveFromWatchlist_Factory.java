package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.PredictionStatusInteractor;

import oe.d_2;

/**
 * Builds a PredictionStatusInteractor from one PredictionApi provider and keeps no other state.
 */
public final class RemoveFromWatchlist_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  @Override
  public PredictionStatusInteractor get() {
    // A new interactor on every call. A wrongly typed or null provider only fails here, not in
    // create().
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private RemoveFromWatchlist_Factory(d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static RemoveFromWatchlist_Factory create(d_2 predictionsRepositoryProvider) {
    return new RemoveFromWatchlist_Factory(predictionsRepositoryProvider);
  }

  public static PredictionStatusInteractor newInstance(PredictionApi predictionsRepository) {
    return new PredictionStatusInteractor(predictionsRepository);
  }
}

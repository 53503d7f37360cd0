/*
 * Supplies PredictionStatusInteractor instances to Dagger. The stored PredictionApi provider is
 * queried on each get(), and newInstance wraps the result in a new interactor.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.PredictionStatusInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoveFromWatchlist_Factory implements Factory<PredictionStatusInteractor> {
  private final Provider predictionsRepositoryProvider;

  @Override
  public PredictionStatusInteractor get() {
    // Nothing is cached: two get() calls make two interactors, even if the provider returns the
    // same repository both times.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private RemoveFromWatchlist_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static RemoveFromWatchlist_Factory create(Provider predictionsRepositoryProvider) {
    return new RemoveFromWatchlist_Factory(predictionsRepositoryProvider);
  }

  public static PredictionStatusInteractor newInstance(PredictionApi predictionsRepository) {
    return new PredictionStatusInteractor(predictionsRepository);
  }
}

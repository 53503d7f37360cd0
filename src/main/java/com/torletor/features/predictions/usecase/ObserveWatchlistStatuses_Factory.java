/*
 * Supplies ObserveWatchlistStatusesInteractor instances to Dagger from a single PredictionApi
 * provider. That provider is resolved only inside get(), so no repository is requested until an
 * interactor is needed.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.ObserveWatchlistStatusesInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveWatchlistStatuses_Factory implements Factory<ObserveWatchlistStatusesInteractor> {
  private final Provider predictionsRepositoryProvider;

  @Override
  public ObserveWatchlistStatusesInteractor get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  /**
   * Private, so instances come only through create. The provider is stored as given; a null here
   * fails later as NullPointerException in get().
   */
  private ObserveWatchlistStatuses_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static ObserveWatchlistStatuses_Factory create(Provider predictionsRepositoryProvider) {
    return new ObserveWatchlistStatuses_Factory(predictionsRepositoryProvider);
  }

  public static ObserveWatchlistStatusesInteractor newInstance(
      PredictionApi predictionsRepository) {
    return new ObserveWatchlistStatusesInteractor(predictionsRepository);
  }
}

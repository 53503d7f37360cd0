/*
 * Supplies FetchPredictionsInteractor instances to Dagger from one PredictionApi provider. create
 * stores the provider, and each get() takes a PredictionApi from it and passes it to newInstance,
 * which constructs a new interactor.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.FetchPredictionsInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetWatchlistStatuses_Factory implements Factory<FetchPredictionsInteractor> {
  private final Provider predictionsRepositoryProvider;

  @Override
  public FetchPredictionsInteractor get() {
    // The raw Provider is cast here, so a provider yielding something other than PredictionApi
    // throws ClassCastException on this call rather than at create.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private GetWatchlistStatuses_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static GetWatchlistStatuses_Factory create(Provider predictionsRepositoryProvider) {
    return new GetWatchlistStatuses_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionsInteractor newInstance(PredictionApi predictionsRepository) {
    return new FetchPredictionsInteractor(predictionsRepository);
  }
}

/*
 * Builds a FetchPredictionStatuses from a PredictionApi: create() stores the provider, and every
 * get() reads it once and passes the result to newInstance(), so each call returns a new use-case
 * object around that PredictionApi.
 */
package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.FetchPredictionStatuses;

public final class FetchPredictionStatuses_Factory implements Factory<FetchPredictionStatuses> {
  /**
   * Has to yield a PredictionApi, since get() casts its result and throws ClassCastException
   * otherwise.
   */
  private final Provider predictionsRepositoryProvider;

  private FetchPredictionStatuses_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchPredictionStatuses get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static FetchPredictionStatuses_Factory create(
      Provider predictionsRepositoryProvider) {
    return new FetchPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionStatuses newInstance(PredictionApi predictionsRepository) {
    return new FetchPredictionStatuses(predictionsRepository);
  }
}

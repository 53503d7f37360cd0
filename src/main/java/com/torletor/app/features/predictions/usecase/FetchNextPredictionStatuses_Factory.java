/*
 * Builds a FetchNextPredictionStatuses from a PredictionApi: create() stores the provider, and
 * every get() reads it once and passes the result to newInstance(), so each call yields a new
 * use-case object holding whatever PredictionApi the provider returned.
 */
package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.FetchNextPredictionStatuses;

public final class FetchNextPredictionStatuses_Factory implements Factory<FetchNextPredictionStatuses> {
  /**
   * Must yield a PredictionApi, because get() casts its result to that type and throws
   * ClassCastException otherwise.
   */
  private final Provider predictionsRepositoryProvider;

  private FetchNextPredictionStatuses_Factory(
      Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchNextPredictionStatuses get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static FetchNextPredictionStatuses_Factory create(
      Provider predictionsRepositoryProvider) {
    return new FetchNextPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static FetchNextPredictionStatuses newInstance(PredictionApi predictionsRepository) {
    return new FetchNextPredictionStatuses(predictionsRepository);
  }
}

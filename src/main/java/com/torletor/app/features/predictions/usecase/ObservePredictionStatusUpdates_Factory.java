/*
 * Builds a PredictionPagingSource from a PredictionApi: create() stores the provider, and each
 * get() reads it once and passes the result to newInstance(), so every call yields a fresh
 * PredictionPagingSource over whatever PredictionApi the provider returned.
 */
package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.PredictionPagingSource;

public final class ObservePredictionStatusUpdates_Factory implements Factory<PredictionPagingSource> {
  /**
   * Must yield a PredictionApi, because get() casts its result to that type and throws
   * ClassCastException otherwise.
   */
  private final Provider predictionsRepositoryProvider;

  private ObservePredictionStatusUpdates_Factory(
      Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionPagingSource get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static ObservePredictionStatusUpdates_Factory create(
      Provider predictionsRepositoryProvider) {
    return new ObservePredictionStatusUpdates_Factory(predictionsRepositoryProvider);
  }

  public static PredictionPagingSource newInstance(PredictionApi predictionsRepository) {
    return new PredictionPagingSource(predictionsRepository);
  }
}

/*
 * Builds a PredictionStatusesFlow from a PredictionApi: create() stores the provider, and every
 * get() reads it once and hands the result to newInstance(), so each call returns a new
 * PredictionStatusesFlow around that PredictionApi.
 */
package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.PredictionStatusesFlow;

public final class GetPredictionStatuses_Factory implements Factory<PredictionStatusesFlow> {
  /**
   * Read once per get() and cast to PredictionApi, so a result of any other type fails with
   * ClassCastException.
   */
  private final Provider predictionsRepositoryProvider;

  private GetPredictionStatuses_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionStatusesFlow get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static GetPredictionStatuses_Factory create(
      Provider predictionsRepositoryProvider) {
    return new GetPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static PredictionStatusesFlow newInstance(PredictionApi predictionsRepository) {
    return new PredictionStatusesFlow(predictionsRepository);
  }
}

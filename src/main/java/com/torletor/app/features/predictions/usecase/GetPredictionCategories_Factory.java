/*
 * Builds a PredictionCategoriesFlow from a PredictionApi: create() stores the provider, and every
 * get() reads it once and passes the result to newInstance(), so each call constructs a new
 * PredictionCategoriesFlow around that PredictionApi.
 */
package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.PredictionCategoriesFlow;

public final class GetPredictionCategories_Factory implements Factory<PredictionCategoriesFlow> {
  /**
   * Must yield a PredictionApi, because get() casts its result to that type and fails with
   * ClassCastException otherwise.
   */
  private final Provider predictionsRepositoryProvider;

  private GetPredictionCategories_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionCategoriesFlow get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static GetPredictionCategories_Factory create(
      Provider predictionsRepositoryProvider) {
    return new GetPredictionCategories_Factory(predictionsRepositoryProvider);
  }

  public static PredictionCategoriesFlow newInstance(PredictionApi predictionsRepository) {
    return new PredictionCategoriesFlow(predictionsRepository);
  }
}

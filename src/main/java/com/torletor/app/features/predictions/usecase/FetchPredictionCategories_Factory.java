/*
 * Builds a FetchPredictionCategories from a PredictionApi: create() stores the provider, and each
 * get() reads it once and hands the result to newInstance(), so every call constructs a new
 * use-case object around whatever PredictionApi the provider returned.
 */
package com.torletor.app.features.predictions.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.FetchPredictionCategories;

import app.valvolin.PredictionApi;

public final class FetchPredictionCategories_Factory implements Factory<FetchPredictionCategories> {
  /**
   * Read once per get() and cast to PredictionApi, so any other result fails with
   * ClassCastException.
   */
  private final Provider predictionsRepositoryProvider;

  private FetchPredictionCategories_Factory(
      Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchPredictionCategories get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static FetchPredictionCategories_Factory create(
      Provider predictionsRepositoryProvider) {
    return new FetchPredictionCategories_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionCategories newInstance(PredictionApi predictionsRepository) {
    return new FetchPredictionCategories(predictionsRepository);
  }
}

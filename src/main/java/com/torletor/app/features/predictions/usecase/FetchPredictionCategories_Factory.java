package com.torletor.app.features.predictions.usecase;

import oe.d_2;

import app.predictions.usecase.FetchPredictionCategories;

import app.valvolin.PredictionApi;

/**
 * Supplies a FetchPredictionCategories backed by the PredictionApi that
 * predictionsRepositoryProvider holds. Every get() call builds a fresh instance.
 */
public final class FetchPredictionCategories_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  private FetchPredictionCategories_Factory(
      d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchPredictionCategories get() {
    // If the held value is not a PredictionApi, this cast throws ClassCastException.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static FetchPredictionCategories_Factory create(
      d_2 predictionsRepositoryProvider) {
    return new FetchPredictionCategories_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionCategories newInstance(PredictionApi predictionsRepository) {
    return new FetchPredictionCategories(predictionsRepository);
  }
}

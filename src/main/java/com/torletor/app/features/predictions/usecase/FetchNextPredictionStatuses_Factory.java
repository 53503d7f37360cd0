package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import oe.d_2;

import app.predictions.usecase.FetchNextPredictionStatuses;

/**
 * Supplies a FetchNextPredictionStatuses backed by the PredictionApi that
 * predictionsRepositoryProvider holds. Every get() call builds a fresh instance.
 */
public final class FetchNextPredictionStatuses_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  private FetchNextPredictionStatuses_Factory(
      d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchNextPredictionStatuses get() {
    // If the held value is not a PredictionApi, this cast throws ClassCastException.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static FetchNextPredictionStatuses_Factory create(
      d_2 predictionsRepositoryProvider) {
    return new FetchNextPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static FetchNextPredictionStatuses newInstance(PredictionApi predictionsRepository) {
    return new FetchNextPredictionStatuses(predictionsRepository);
  }
}

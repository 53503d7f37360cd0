package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import oe.d_2;

import app.predictions.usecase.PredictionPagingSource;

/**
 * Supplies a PredictionPagingSource backed by the PredictionApi that predictionsRepositoryProvider
 * holds. Every get() call builds a fresh instance.
 */
public final class ObservePredictionStatusUpdates_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  private ObservePredictionStatusUpdates_Factory(
      d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public PredictionPagingSource get() {
    // If the held value is not a PredictionApi, this cast throws ClassCastException.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static ObservePredictionStatusUpdates_Factory create(
      d_2 predictionsRepositoryProvider) {
    return new ObservePredictionStatusUpdates_Factory(predictionsRepositoryProvider);
  }

  public static PredictionPagingSource newInstance(PredictionApi predictionsRepository) {
    return new PredictionPagingSource(predictionsRepository);
  }
}

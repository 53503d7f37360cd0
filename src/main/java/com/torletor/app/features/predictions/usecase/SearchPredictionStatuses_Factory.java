package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import oe.d_2;

import app.predictions.usecase.SearchPredictionStatuses;

/**
 * Supplies a SearchPredictionStatuses backed by the PredictionApi that
 * predictionsRepositoryProvider holds. Every get() call builds a fresh instance.
 */
public final class SearchPredictionStatuses_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  private SearchPredictionStatuses_Factory(d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public SearchPredictionStatuses get() {
    // If the held value is not a PredictionApi, this cast throws ClassCastException.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static SearchPredictionStatuses_Factory create(
      d_2 predictionsRepositoryProvider) {
    return new SearchPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static SearchPredictionStatuses newInstance(PredictionApi predictionsRepository) {
    return new SearchPredictionStatuses(predictionsRepository);
  }
}

/*
 * Builds a SearchPredictionStatuses from a PredictionApi: create() stores the provider, and every
 * get() reads it once and passes the result to newInstance(), so each call returns a new
 * SearchPredictionStatuses around that PredictionApi.
 */
package com.torletor.app.features.predictions.usecase;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.predictions.usecase.SearchPredictionStatuses;

public final class SearchPredictionStatuses_Factory implements Factory<SearchPredictionStatuses> {
  /**
   * Must yield a PredictionApi, since get() casts its result to that type and throws
   * ClassCastException otherwise.
   */
  private final Provider predictionsRepositoryProvider;

  private SearchPredictionStatuses_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public SearchPredictionStatuses get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static SearchPredictionStatuses_Factory create(
      Provider predictionsRepositoryProvider) {
    return new SearchPredictionStatuses_Factory(predictionsRepositoryProvider);
  }

  public static SearchPredictionStatuses newInstance(PredictionApi predictionsRepository) {
    return new SearchPredictionStatuses(predictionsRepository);
  }
}

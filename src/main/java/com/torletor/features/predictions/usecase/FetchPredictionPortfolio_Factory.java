package com.torletor.features.predictions.usecase;

import usecases.FetchPredictionPortfolio;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchPredictionPortfolio_Factory implements Factory<FetchPredictionPortfolio> {
  /**
   * Provides the PredictionApi that FetchPredictionPortfolio needs, although the field is named
   * for a repository.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchPredictionPortfolio_Factory(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public FetchPredictionPortfolio get() {
    // A new FetchPredictionPortfolio per call. Whether the API is shared depends on the provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static FetchPredictionPortfolio_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchPredictionPortfolio_Factory(predictionsRepositoryProvider);
  }

  public static FetchPredictionPortfolio newInstance(PredictionApi predictionApi) {
    return new FetchPredictionPortfolio(predictionApi);
  }
}

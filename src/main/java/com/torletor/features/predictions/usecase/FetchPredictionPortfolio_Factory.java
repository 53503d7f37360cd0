package com.torletor.features.predictions.usecase;

import app.predictions4.TradingStatusChecker;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchPredictionPortfolio_Factory implements Factory<TradingStatusChecker> {
  /**
   * Provides the PredictionApi that TradingStatusChecker needs, although the field is named
   * for a repository.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private FetchPredictionPortfolio_Factory(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public TradingStatusChecker get() {
    // A new TradingStatusChecker per call. Whether the API is shared depends on the provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static FetchPredictionPortfolio_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new FetchPredictionPortfolio_Factory(predictionsRepositoryProvider);
  }

  public static TradingStatusChecker newInstance(PredictionApi predictionApi) {
    return new TradingStatusChecker(predictionApi);
  }
}

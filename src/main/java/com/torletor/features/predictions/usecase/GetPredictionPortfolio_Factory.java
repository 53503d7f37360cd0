/*
 * Creates a GetPredictionPortfolio from a PredictionApi supplied by a Provider. get resolves the
 * API and newInstance passes it to the constructor.
 */
package com.torletor.features.predictions.usecase;

import usecases.GetPredictionPortfolio;

import app.valvolin.PredictionApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPredictionPortfolio_Factory implements Factory<GetPredictionPortfolio> {
  /**
   * Named for a repository but typed PredictionApi, which is the only input GetPredictionPortfolio
   * takes.
   */
  private final Provider<PredictionApi> predictionsRepositoryProvider;

  private GetPredictionPortfolio_Factory(Provider<PredictionApi> predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public GetPredictionPortfolio get() {
    // Returns a new GetPredictionPortfolio per call, and whether the API instance is shared is up
    // to the provider.
    return newInstance(predictionsRepositoryProvider.get());
  }

  public static GetPredictionPortfolio_Factory create(
      Provider<PredictionApi> predictionsRepositoryProvider) {
    return new GetPredictionPortfolio_Factory(predictionsRepositoryProvider);
  }

  public static GetPredictionPortfolio newInstance(PredictionApi predictionApi) {
    return new GetPredictionPortfolio(predictionApi);
  }
}

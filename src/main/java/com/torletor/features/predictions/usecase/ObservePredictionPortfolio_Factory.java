package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.ObservePredictionPortfolioInteractor;

import oe.d_2;

/**
 * Builds an ObservePredictionPortfolioInteractor from one PredictionApi provider and keeps no
 * other state.
 */
public final class ObservePredictionPortfolio_Factory implements d_2 {
  private final d_2 predictionsRepositoryProvider;

  @Override
  public ObservePredictionPortfolioInteractor get() {
    // Resolves the provider on each call and builds a new interactor every time. A
    // non-PredictionApi value fails only at this cast.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private ObservePredictionPortfolio_Factory(d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static ObservePredictionPortfolio_Factory create(d_2 predictionsRepositoryProvider) {
    return new ObservePredictionPortfolio_Factory(predictionsRepositoryProvider);
  }

  public static ObservePredictionPortfolioInteractor newInstance(
      PredictionApi predictionsRepository) {
    return new ObservePredictionPortfolioInteractor(predictionsRepository);
  }
}

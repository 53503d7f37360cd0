/*
 * Supplies ObservePredictionPortfolioInteractor instances to Dagger. create keeps one
 * PredictionApi provider, and get() asks it for a repository on every call before constructing a
 * new interactor through newInstance.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.ObservePredictionPortfolioInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObservePredictionPortfolio_Factory implements Factory<ObservePredictionPortfolioInteractor> {
  /**
   * Raw Provider with no type argument; only the cast in get() checks its value, so a wrong
   * binding shows up as ClassCastException at first use.
   */
  private final Provider predictionsRepositoryProvider;

  @Override
  public ObservePredictionPortfolioInteractor get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private ObservePredictionPortfolio_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static ObservePredictionPortfolio_Factory create(Provider predictionsRepositoryProvider) {
    return new ObservePredictionPortfolio_Factory(predictionsRepositoryProvider);
  }

  public static ObservePredictionPortfolioInteractor newInstance(
      PredictionApi predictionsRepository) {
    return new ObservePredictionPortfolioInteractor(predictionsRepository);
  }
}

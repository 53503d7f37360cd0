package com.torletor.features.predictions.cdna.usecase;

import cdnausecases.CheckHasInsufficientFunds;

import oe.d_2;

import app.valvolin.PredictionApi;

public final class CheckHasInsufficientFunds_Factory implements d_2 {
  /**
   * Named for a repository, but get casts its value to PredictionApi. A provider of any other type
   * fails there with ClassCastException.
   */
  private final d_2 predictionsRepositoryProvider;

  private CheckHasInsufficientFunds_Factory(
      d_2 predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public CheckHasInsufficientFunds get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static CheckHasInsufficientFunds_Factory create(
      d_2 predictionsRepositoryProvider) {
    return new CheckHasInsufficientFunds_Factory(predictionsRepositoryProvider);
  }

  public static CheckHasInsufficientFunds newInstance(PredictionApi predictionsRepository) {
    return new CheckHasInsufficientFunds(predictionsRepository);
  }
}

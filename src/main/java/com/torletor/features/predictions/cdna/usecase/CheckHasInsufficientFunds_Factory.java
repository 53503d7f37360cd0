/*
 * Supplies CheckHasInsufficientFunds, backed by a PredictionApi taken from one provider. get()
 * resolves the provider on each call and passes the value to newInstance, which builds a new
 * object.
 */
package com.torletor.features.predictions.cdna.usecase;

import app.cdna.CheckHasInsufficientFunds;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.valvolin.PredictionApi;

public final class CheckHasInsufficientFunds_Factory implements Factory<CheckHasInsufficientFunds> {
  /**
   * Its value is cast to PredictionApi in get(), so whatever is bound here must yield a
   * PredictionApi or ClassCastException is thrown.
   */
  private final Provider predictionsRepositoryProvider;

  private CheckHasInsufficientFunds_Factory(
      Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  @Override
  public CheckHasInsufficientFunds get() {
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  public static CheckHasInsufficientFunds_Factory create(
      Provider predictionsRepositoryProvider) {
    return new CheckHasInsufficientFunds_Factory(predictionsRepositoryProvider);
  }

  public static CheckHasInsufficientFunds newInstance(PredictionApi predictionsRepository) {
    return new CheckHasInsufficientFunds(predictionsRepository);
  }
}

/*
 * Supplies SellPositionInteractor instances to Dagger. Each one is built by newInstance around a
 * PredictionApi fetched from the stored provider when get() runs.
 */
package com.torletor.features.predictions.usecase;

import app.valvolin.PredictionApi;

import app.predictions4.SellPositionInteractor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SellPredictionPosition_Factory implements Factory<SellPositionInteractor> {
  private final Provider predictionsRepositoryProvider;

  @Override
  public SellPositionInteractor get() {
    // The cast is the only check on the provider's value. A value of another type throws
    // ClassCastException here, and no interactor is built.
    return newInstance((PredictionApi) predictionsRepositoryProvider.get());
  }

  private SellPredictionPosition_Factory(Provider predictionsRepositoryProvider) {
    this.predictionsRepositoryProvider = predictionsRepositoryProvider;
  }

  public static SellPredictionPosition_Factory create(Provider predictionsRepositoryProvider) {
    return new SellPredictionPosition_Factory(predictionsRepositoryProvider);
  }

  public static SellPositionInteractor newInstance(PredictionApi predictionsRepository) {
    return new SellPositionInteractor(predictionsRepository);
  }
}

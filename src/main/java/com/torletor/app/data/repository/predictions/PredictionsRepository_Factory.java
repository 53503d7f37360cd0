/*
 * Creates a PredictionsRepository from a PredictionsApiService, a StatusEventEmitter and a
 * CoroutineScope. create() stores three providers; get() asks each for its current value and
 * forwards them to newInstance(), which calls the constructor. Argument position alone pairs each
 * provider with its parameter, so create() and the constructor must receive them in the same
 * order.
 */
package com.torletor.app.data.repository.predictions;

import app.predictions.PredictionsApiService;

import app.predictions3.PredictionsRepository;

import kotlinx.coroutines.CoroutineScope;

import app.data.StatusEventEmitter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionsRepository_Factory implements Factory<PredictionsRepository> {
  private final Provider predictionsApiServiceProvider;

  private final Provider statusUpdateServiceProvider;

  private final Provider externalScopeProvider;

  private PredictionsRepository_Factory(
      Provider predictionsApiServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider externalScopeProvider) {
    this.predictionsApiServiceProvider = predictionsApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public PredictionsRepository get() {
    // The statusUpdateServiceProvider value is cast to StatusEventEmitter and the
    // externalScopeProvider value to CoroutineScope; a binding of the wrong type throws
    // ClassCastException here rather than at create().
    return newInstance((PredictionsApiService) predictionsApiServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (CoroutineScope) externalScopeProvider.get());
  }

  public static PredictionsRepository_Factory create(
      Provider predictionsApiServiceProvider,
      Provider statusUpdateServiceProvider,
      Provider externalScopeProvider) {
    return new PredictionsRepository_Factory(predictionsApiServiceProvider, statusUpdateServiceProvider, externalScopeProvider);
  }

  public static PredictionsRepository newInstance(PredictionsApiService predictionsApiService,
      StatusEventEmitter statusUpdateService, CoroutineScope externalScope) {
    return new PredictionsRepository(predictionsApiService, statusUpdateService, externalScope);
  }
}

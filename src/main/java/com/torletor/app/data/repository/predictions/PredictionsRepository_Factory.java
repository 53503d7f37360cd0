package com.torletor.app.data.repository.predictions;

import app.predictions.PredictionsApiService;

import com.torletor.app.data.repository.predictions.PredictionsRepository;

import gg.z_2;

import app.data.StatusEventEmitter;

import oe.d_2;

public final class PredictionsRepository_Factory implements d_2 {
  private final d_2 predictionsApiServiceProvider;

  private final d_2 statusUpdateServiceProvider;

  private final d_2 externalScopeProvider;

  private PredictionsRepository_Factory(
      d_2 predictionsApiServiceProvider,
      d_2 statusUpdateServiceProvider,
      d_2 externalScopeProvider) {
    this.predictionsApiServiceProvider = predictionsApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public PredictionsRepository get() {
    return newInstance((PredictionsApiService) predictionsApiServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (z_2) externalScopeProvider.get());
  }

  public static PredictionsRepository_Factory create(
      d_2 predictionsApiServiceProvider,
      d_2 statusUpdateServiceProvider,
      d_2 externalScopeProvider) {
    return new PredictionsRepository_Factory(predictionsApiServiceProvider, statusUpdateServiceProvider, externalScopeProvider);
  }

  public static PredictionsRepository newInstance(PredictionsApiService predictionsApiService,
      StatusEventEmitter statusUpdateService, z_2 externalScope) {
    return new PredictionsRepository(predictionsApiService, statusUpdateService, externalScope);
  }
}

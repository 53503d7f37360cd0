package com.torletor.app.data.repository.predictions;

import app.valvolin.PredictionApi;

import gg.v_2;
import gg.z_2;

import com.torletor.app.data.repository.predictions.PredictionPollingManagerImpl;

import oe.d_2;

public final class PredictionPollingManagerImpl_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private final d_2 applicationScopeProvider;

  private final d_2 ioDispatcherProvider;

  private PredictionPollingManagerImpl_Factory(d_2 repositoryProvider,
      d_2 applicationScopeProvider,
      d_2 ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PredictionPollingManagerImpl get() {
    return newInstance((PredictionApi) repositoryProvider.get(), (z_2) applicationScopeProvider.get(), (v_2) ioDispatcherProvider.get());
  }

  public static PredictionPollingManagerImpl_Factory create(
      d_2 repositoryProvider,
      d_2 applicationScopeProvider,
      d_2 ioDispatcherProvider) {
    return new PredictionPollingManagerImpl_Factory(repositoryProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  public static PredictionPollingManagerImpl newInstance(PredictionApi repository,
      z_2 applicationScope, v_2 ioDispatcher) {
    return new PredictionPollingManagerImpl(repository, applicationScope, ioDispatcher);
  }
}

/*
 * Builds a PredictionPollingManagerImpl from a PredictionApi, a CoroutineScope and a
 * CoroutineDispatcher. create() captures one provider for each, and every get() resolves all three
 * and passes them, in that order, to newInstance(), which just calls the constructor. The class is
 * typed as Factory<PredictionPollingManagerImpl>, but its fields are raw Provider, so argument
 * types are checked only by the casts in get().
 */
package com.torletor.app.data.repository.predictions;

import app.valvolin.PredictionApi;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.predictions3.PredictionPollingManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionPollingManagerImpl_Factory implements Factory<PredictionPollingManagerImpl> {
  private final Provider repositoryProvider;

  private final Provider applicationScopeProvider;

  private final Provider ioDispatcherProvider;

  private PredictionPollingManagerImpl_Factory(Provider repositoryProvider,
      Provider applicationScopeProvider,
      Provider ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PredictionPollingManagerImpl get() {
    // The three values are fetched left to right on each call and a new manager is built every
    // time; the scope and dispatcher are only forwarded, not used here.
    return newInstance((PredictionApi) repositoryProvider.get(), (CoroutineScope) applicationScopeProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  public static PredictionPollingManagerImpl_Factory create(
      Provider repositoryProvider,
      Provider applicationScopeProvider,
      Provider ioDispatcherProvider) {
    return new PredictionPollingManagerImpl_Factory(repositoryProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  public static PredictionPollingManagerImpl newInstance(PredictionApi repository,
      CoroutineScope applicationScope, CoroutineDispatcher ioDispatcher) {
    return new PredictionPollingManagerImpl(repository, applicationScope, ioDispatcher);
  }
}

/*
 * Builds StatusCreatedEditedService objects from a CoroutineScope, a
 * GetStatusAndCacheRelationships use case and a TruthWebSocket. create() captures the three
 * providers in that order. get() draws one value from each, left to right, and hands them to
 * newInstance(), which calls the service's constructor in the same order. The factory holds
 * nothing but the providers, so every get() returns a separate service built from whatever the
 * providers return at that time.
 */
package com.torletor.app.data;

import app.data.StatusCreatedEditedService;

import app.usecase.status.GetStatusAndCacheRelationships;

import com.torletor.app.data.websocket.TruthWebSocket;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusCreatedEditedService_Factory implements Factory<StatusCreatedEditedService> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<GetStatusAndCacheRelationships> getStatusAndCacheRelationshipsProvider;

  /**
   * Named as a user stream web socket data source, but the type is TruthWebSocket; newInstance()
   * and the constructor keep that name.
   */
  private final Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider;

  private StatusCreatedEditedService_Factory(Provider<CoroutineScope> externalScopeProvider,
      Provider<GetStatusAndCacheRelationships> getStatusAndCacheRelationshipsProvider,
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.getStatusAndCacheRelationshipsProvider = getStatusAndCacheRelationshipsProvider;
    this.truthUserStreamWebSocketDataSourceProvider = truthUserStreamWebSocketDataSourceProvider;
  }

  @Override
  public StatusCreatedEditedService get() {
    return newInstance(externalScopeProvider.get(), getStatusAndCacheRelationshipsProvider.get(), truthUserStreamWebSocketDataSourceProvider.get());
  }

  public static StatusCreatedEditedService_Factory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<GetStatusAndCacheRelationships> getStatusAndCacheRelationshipsProvider,
      Provider<TruthWebSocket> truthUserStreamWebSocketDataSourceProvider) {
    return new StatusCreatedEditedService_Factory(externalScopeProvider, getStatusAndCacheRelationshipsProvider, truthUserStreamWebSocketDataSourceProvider);
  }

  public static StatusCreatedEditedService newInstance(CoroutineScope externalScope,
      GetStatusAndCacheRelationships getStatusAndCacheRelationships,
      TruthWebSocket truthUserStreamWebSocketDataSource) {
    // No argument is checked or substituted here; the service receives exactly what was passed in.
    return new StatusCreatedEditedService(externalScope, getStatusAndCacheRelationships, truthUserStreamWebSocketDataSource);
  }
}

/*
 * Supplies StatusEventEmitter objects, not a type by the factory's own name, each built around a
 * CoroutineScope. create() keeps the scope provider, and every get() fetches a scope and passes it
 * to newInstance(), which constructs a new emitter. The factory caches no emitter.
 */
package com.torletor.app.data;

import app.data.StatusEventEmitter;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusUpdateService_Factory implements Factory<StatusEventEmitter> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private StatusUpdateService_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public StatusEventEmitter get() {
    return newInstance(externalScopeProvider.get());
  }

  public static StatusUpdateService_Factory create(Provider<CoroutineScope> externalScopeProvider) {
    return new StatusUpdateService_Factory(externalScopeProvider);
  }

  public static StatusEventEmitter newInstance(CoroutineScope externalScope) {
    return new StatusEventEmitter(externalScope);
  }
}

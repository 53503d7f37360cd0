/*
 * Makes MediaUpdateService objects from a single CoroutineScope. create() wraps the scope provider
 * in a factory, each get() takes a scope from it and calls newInstance(), and newInstance() runs
 * the service constructor. Callers that already hold a scope can skip the provider step by calling
 * newInstance() directly.
 */
package com.torletor.app.data;

import app.data.MediaUpdateService;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaUpdateService_Factory implements Factory<MediaUpdateService> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private MediaUpdateService_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public MediaUpdateService get() {
    return newInstance(externalScopeProvider.get());
  }

  public static MediaUpdateService_Factory create(Provider<CoroutineScope> externalScopeProvider) {
    return new MediaUpdateService_Factory(externalScopeProvider);
  }

  public static MediaUpdateService newInstance(CoroutineScope externalScope) {
    return new MediaUpdateService(externalScope);
  }
}

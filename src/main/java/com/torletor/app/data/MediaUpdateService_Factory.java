package com.torletor.app.data;

import app.data.MediaUpdateService;

import coroutines.CoroutineScope;

import inject.Provider;

/**
 * Supplies MediaUpdateService, a new one per get(), each bound to the scope returned at that call.
 */
public final class MediaUpdateService_Factory implements Provider<MediaUpdateService> {
  private final Provider<CoroutineScope> externalScopeProvider;

  private MediaUpdateService_Factory(Provider<CoroutineScope> externalScopeProvider) {
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public MediaUpdateService get() {
    return newInstance(externalScopeProvider.get());
  }

  /**
   * A null provider is not checked here and fails only on get().
   */
  public static MediaUpdateService_Factory create(Provider<CoroutineScope> externalScopeProvider) {
    return new MediaUpdateService_Factory(externalScopeProvider);
  }

  public static MediaUpdateService newInstance(CoroutineScope externalScope) {
    return new MediaUpdateService(externalScope);
  }
}

/*
 * Supplies AdImpressionManager objects from two providers, a StatusApi2 and a CoroutineScope; each
 * get() asks both and passes the results to newInstance, which constructs a new manager.
 */
package com.torletor.app.data.api.service.ads;

import app.status.StatusApi2;

import kotlinx.coroutines.CoroutineScope;

import ads.AdImpressionManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdImpressionManager_Factory implements Factory<AdImpressionManager> {
  private final Provider<StatusApi2> statusApiServiceProvider;

  /**
   * Supplies the CoroutineScope handed to the manager as externalScope; the scope object is
   * created elsewhere and only passed through here.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  @Override
  public AdImpressionManager get() {
    // The status provider is called before the scope provider, matching the constructor's
    // parameter order.
    return newInstance(statusApiServiceProvider.get(), externalScopeProvider.get());
  }

  private AdImpressionManager_Factory(Provider<StatusApi2> statusApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  public static AdImpressionManager_Factory create(
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new AdImpressionManager_Factory(statusApiServiceProvider, externalScopeProvider);
  }

  public static AdImpressionManager newInstance(StatusApi2 statusApiService,
      CoroutineScope externalScope) {
    return new AdImpressionManager(statusApiService, externalScope);
  }
}

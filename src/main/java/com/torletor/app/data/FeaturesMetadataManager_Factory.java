/*
 * Supplies FeaturesMetadataManager objects built from a FeatureService, a SessionManager and a
 * CoroutineScope. create() captures the three providers, and get() queries each one left to right
 * and passes the results to newInstance(). newInstance() calls the manager's constructor with them
 * unchanged. Each get() therefore produces a separate manager, and the dependencies it receives
 * are whatever the providers return at that moment.
 */
package com.torletor.app.data;

import app.data.FeaturesMetadataManager;

import app.features.FeatureService;

import app.session.SessionManager;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesMetadataManager_Factory implements Factory<FeaturesMetadataManager> {
  /**
   * Named features API service; the type it provides is FeatureService, the first constructor
   * argument.
   */
  private final Provider<FeatureService> featuresApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private FeaturesMetadataManager_Factory(Provider<FeatureService> featuresApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.featuresApiServiceProvider = featuresApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public FeaturesMetadataManager get() {
    return newInstance(featuresApiServiceProvider.get(), sessionManagerProvider.get(), externalScopeProvider.get());
  }

  public static FeaturesMetadataManager_Factory create(
      Provider<FeatureService> featuresApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new FeaturesMetadataManager_Factory(featuresApiServiceProvider, sessionManagerProvider, externalScopeProvider);
  }

  public static FeaturesMetadataManager newInstance(FeatureService featuresApiService,
      SessionManager sessionManager, CoroutineScope externalScope) {
    return new FeaturesMetadataManager(featuresApiService, sessionManager, externalScope);
  }
}

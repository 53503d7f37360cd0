/*
 * Supplies AppInstanceManager objects to Dagger. get asks the stored providers for an
 * InstanceService and then a CoroutineScope, and passes both to the constructor through
 * newInstance. Because the constructor is private, create is the only way to obtain this factory.
 */
package com.torletor.app.common.config;

import app.common.config.AppInstanceManager;

import app.instance.InstanceService;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

public final class AppInstanceManager_Factory implements Provider<AppInstanceManager> {
  private final Provider<InstanceService> instanceApiServiceProvider;

  private final Provider<CoroutineScope> appScopeProvider;

  private AppInstanceManager_Factory(Provider<InstanceService> instanceApiServiceProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.instanceApiServiceProvider = instanceApiServiceProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public AppInstanceManager get() {
    // Builds a new AppInstanceManager on each call; any single-instance behaviour has to come from
    // whatever wraps this provider.
    return newInstance(instanceApiServiceProvider.get(), appScopeProvider.get());
  }

  public static AppInstanceManager_Factory create(
      Provider<InstanceService> instanceApiServiceProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new AppInstanceManager_Factory(instanceApiServiceProvider, appScopeProvider);
  }

  public static AppInstanceManager newInstance(InstanceService instanceApiService,
      CoroutineScope appScope) {
    return new AppInstanceManager(instanceApiService, appScope);
  }
}

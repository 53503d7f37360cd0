/*
 * Assembles MinAppVersionManager objects from an InstanceService, a CoroutineScope and
 * AppBuildInfo. create() records the three providers. get() draws one value from each, service
 * first, then scope, then build info, and passes them to newInstance(), which calls the manager's
 * constructor in the same order. Each get() yields a new manager.
 */
package com.torletor.app.data;

import app.data.MinAppVersionManager;

import app.instance.InstanceService;

import buildinfo.AppBuildInfo;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinAppVersionManager_Factory implements Factory<MinAppVersionManager> {
  /**
   * Named instance API service; the provided type is InstanceService, the first constructor
   * argument.
   */
  private final Provider<InstanceService> instanceApiServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Supplies the AppBuildInfo that becomes the manager's third constructor argument.
   */
  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private MinAppVersionManager_Factory(Provider<InstanceService> instanceApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AppBuildInfo> appBuildInfoProvider) {
    this.instanceApiServiceProvider = instanceApiServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public MinAppVersionManager get() {
    return newInstance(instanceApiServiceProvider.get(), externalScopeProvider.get(), appBuildInfoProvider.get());
  }

  public static MinAppVersionManager_Factory create(
      Provider<InstanceService> instanceApiServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AppBuildInfo> appBuildInfoProvider) {
    return new MinAppVersionManager_Factory(instanceApiServiceProvider, externalScopeProvider, appBuildInfoProvider);
  }

  public static MinAppVersionManager newInstance(InstanceService instanceApiService,
      CoroutineScope externalScope, AppBuildInfo appBuildInfo) {
    return new MinAppVersionManager(instanceApiService, externalScope, appBuildInfo);
  }
}

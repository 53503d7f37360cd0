/*
 * Supplies AppHeadersInterceptor objects, each holding an AppBuildInfo. create() stores the
 * AppBuildInfo provider, and get() reads one AppBuildInfo from it and passes it to newInstance(),
 * which constructs a new interceptor. Nothing is cached in the factory, so each get() yields a
 * distinct interceptor.
 */
package com.torletor.app.core.network.interceptors;

import app.interceptors.integrity.AppHeadersInterceptor;

import buildinfo.AppBuildInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultHeaderInterceptor_Factory implements Factory<AppHeadersInterceptor> {
  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private DefaultHeaderInterceptor_Factory(Provider<AppBuildInfo> appBuildInfoProvider) {
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public AppHeadersInterceptor get() {
    return newInstance(appBuildInfoProvider.get());
  }

  public static DefaultHeaderInterceptor_Factory create(
      Provider<AppBuildInfo> appBuildInfoProvider) {
    return new DefaultHeaderInterceptor_Factory(appBuildInfoProvider);
  }

  public static AppHeadersInterceptor newInstance(AppBuildInfo appBuildInfo) {
    return new AppHeadersInterceptor(appBuildInfo);
  }
}

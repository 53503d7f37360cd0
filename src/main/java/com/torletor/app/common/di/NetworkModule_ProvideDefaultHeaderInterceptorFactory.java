/*
 * Supplies AppHeadersInterceptor objects to Dagger. get fetches AppBuildInfo from the stored
 * provider and passes it to NetworkModule.INSTANCE.provideDefaultHeaderInterceptor, which builds
 * the interceptor from that build information. The result is null-checked before it is returned.
 */
package com.torletor.app.common.di;

import buildinfo.AppBuildInfo;

import app.interceptors.integrity.AppHeadersInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDefaultHeaderInterceptorFactory implements Provider<AppHeadersInterceptor> {
  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private NetworkModule_ProvideDefaultHeaderInterceptorFactory(
      Provider<AppBuildInfo> appBuildInfoProvider) {
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public AppHeadersInterceptor get() {
    return provideDefaultHeaderInterceptor(appBuildInfoProvider.get());
  }

  public static NetworkModule_ProvideDefaultHeaderInterceptorFactory create(
      Provider<AppBuildInfo> appBuildInfoProvider) {
    return new NetworkModule_ProvideDefaultHeaderInterceptorFactory(appBuildInfoProvider);
  }

  public static AppHeadersInterceptor provideDefaultHeaderInterceptor(AppBuildInfo appBuildInfo) {
    AppHeadersInterceptor interceptor = NetworkModule.INSTANCE.provideDefaultHeaderInterceptor(appBuildInfo);
    // Throws a NullPointerException if the module returned null, so a missing interceptor shows up
    // at provision time.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}

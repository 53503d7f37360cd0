/*
 * Produces IntegrityInterceptor objects from six dependencies: an IntegrityApiClient, a Moshi
 * instance for JSON, a session manager, an accounts memory cache, an analytics tracker and app
 * build info. create() records the providers in a new factory. Each get() resolves them in the
 * same order and calls newInstance(), which invokes the constructor. Because every provider is
 * raw, create(), the constructor, get() and newInstance() must list the six in one order for the
 * casts to succeed.
 */
package com.torletor.app.common.networking.integrity;

import app.session.SessionManager;

import app.integrity.IntegrityInterceptor;

import com.squareup.moshi.Moshi;

import buildinfo.AppBuildInfo;

import app.bridge2.IntegrityApiClient;

import app.accounts.service.AccountsMemoryCache;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegrityInterceptor_Factory implements Factory {
  /**
   * First in every argument list; whatever it yields is cast to IntegrityApiClient.
   */
  private final Provider appIntegrityAPIClientProvider;

  private final Provider moshiProvider;

  private final Provider sessionManagerProvider;

  private final Provider accountsMemoryCacheProvider;

  private final Provider analyticsProvider;

  private final Provider appBuildInfoProvider;

  private IntegrityInterceptor_Factory(Provider appIntegrityAPIClientProvider,
      Provider moshiProvider, Provider sessionManagerProvider,
      Provider accountsMemoryCacheProvider,
      Provider analyticsProvider, Provider appBuildInfoProvider) {
    this.appIntegrityAPIClientProvider = appIntegrityAPIClientProvider;
    this.moshiProvider = moshiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsMemoryCacheProvider = accountsMemoryCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public IntegrityInterceptor get() {
    // All six providers are resolved on each call, left to right, before the interceptor is built;
    // a failing provider stops the call before any later provider is asked.
    return newInstance((IntegrityApiClient) appIntegrityAPIClientProvider.get(), (Moshi) moshiProvider.get(), (SessionManager) sessionManagerProvider.get(), (AccountsMemoryCache) accountsMemoryCacheProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static IntegrityInterceptor_Factory create(
      Provider appIntegrityAPIClientProvider, Provider moshiProvider,
      Provider sessionManagerProvider,
      Provider accountsMemoryCacheProvider,
      Provider analyticsProvider,
      Provider appBuildInfoProvider) {
    return new IntegrityInterceptor_Factory(appIntegrityAPIClientProvider, moshiProvider, sessionManagerProvider, accountsMemoryCacheProvider, analyticsProvider, appBuildInfoProvider);
  }

  /**
   * Lets callers that already hold the six objects build an interceptor without providers; the
   * arguments pass through unchanged.
   */
  public static IntegrityInterceptor newInstance(IntegrityApiClient appIntegrityAPIClient,
      Moshi moshi, SessionManager sessionManager, AccountsMemoryCache accountsMemoryCache,
      AnalyticsTracker analytics, AppBuildInfo appBuildInfo) {
    return new IntegrityInterceptor(appIntegrityAPIClient, moshi, sessionManager, accountsMemoryCache, analytics, appBuildInfo);
  }
}

package com.torletor.app.common.networking.integrity;

import app.session.SessionManager;

import app.integrity.IntegrityInterceptor;

import com.squareup.moshi.Moshi;

import buildinfo.AppBuildInfo;

import app.bridge2.IntegrityApiClient;

import app.accounts.service.AccountsMemoryCache;

import analytics.AnalyticsTracker;

import oe.d_2;

/**
 * Six suppliers are read once each per get(), in the order the IntegrityInterceptor constructor
 * expects. Adding a dependency means changing the fields, the constructor, create() and
 * newInstance() together.
 */
public final class IntegrityInterceptor_Factory implements d_2 {
  private final d_2 appIntegrityAPIClientProvider;

  private final d_2 moshiProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 accountsMemoryCacheProvider;

  private final d_2 analyticsProvider;

  private final d_2 appBuildInfoProvider;

  private IntegrityInterceptor_Factory(d_2 appIntegrityAPIClientProvider,
      d_2 moshiProvider, d_2 sessionManagerProvider,
      d_2 accountsMemoryCacheProvider,
      d_2 analyticsProvider, d_2 appBuildInfoProvider) {
    this.appIntegrityAPIClientProvider = appIntegrityAPIClientProvider;
    this.moshiProvider = moshiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsMemoryCacheProvider = accountsMemoryCacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
  }

  @Override
  public IntegrityInterceptor get() {
    // Casts are unchecked. The API client, Moshi, session manager, account cache, analytics and
    // build info suppliers must each return exactly these types, or this call throws
    // ClassCastException.
    return newInstance((IntegrityApiClient) appIntegrityAPIClientProvider.get(), (Moshi) moshiProvider.get(), (SessionManager) sessionManagerProvider.get(), (AccountsMemoryCache) accountsMemoryCacheProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (AppBuildInfo) appBuildInfoProvider.get());
  }

  public static IntegrityInterceptor_Factory create(
      d_2 appIntegrityAPIClientProvider, d_2 moshiProvider,
      d_2 sessionManagerProvider,
      d_2 accountsMemoryCacheProvider,
      d_2 analyticsProvider,
      d_2 appBuildInfoProvider) {
    return new IntegrityInterceptor_Factory(appIntegrityAPIClientProvider, moshiProvider, sessionManagerProvider, accountsMemoryCacheProvider, analyticsProvider, appBuildInfoProvider);
  }

  /**
   * Builds an interceptor straight from ready instances, without going through the suppliers.
   */
  public static IntegrityInterceptor newInstance(IntegrityApiClient appIntegrityAPIClient,
      Moshi moshi, SessionManager sessionManager, AccountsMemoryCache accountsMemoryCache,
      AnalyticsTracker analytics, AppBuildInfo appBuildInfo) {
    return new IntegrityInterceptor(appIntegrityAPIClient, moshi, sessionManager, accountsMemoryCache, analytics, appBuildInfo);
  }
}

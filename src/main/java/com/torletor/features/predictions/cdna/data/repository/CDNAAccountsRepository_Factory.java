/*
 * Builds CDNAAccountsRepository objects from three inputs: a CdnApiService, a CdnaAuthManager and
 * a TradingEnabled value. The constructor is private, so callers go through create, which keeps
 * the three providers; get then pulls one value from each and hands them to newInstance.
 */
package com.torletor.features.predictions.cdna.data.repository;

import trading.TradingEnabled;

import cdn.CdnApiService;

import app.predictions.cdna.CdnaAuthManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CDNAAccountsRepository_Factory implements Factory<CDNAAccountsRepository> {
  private final Provider<CdnApiService> apiServiceProvider;

  private final Provider<CdnaAuthManager> cdnaAuthManagerProvider;

  private final Provider<TradingEnabled> tradingEnabledProvider;

  private CDNAAccountsRepository_Factory(Provider<CdnApiService> apiServiceProvider,
      Provider<CdnaAuthManager> cdnaAuthManagerProvider,
      Provider<TradingEnabled> tradingEnabledProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cdnaAuthManagerProvider = cdnaAuthManagerProvider;
    this.tradingEnabledProvider = tradingEnabledProvider;
  }

  @Override
  public CDNAAccountsRepository get() {
    // A new repository is constructed on every call; whether the three dependencies themselves are
    // shared between repositories depends on the providers passed to create.
    return newInstance(apiServiceProvider.get(), cdnaAuthManagerProvider.get(), tradingEnabledProvider.get());
  }

  public static CDNAAccountsRepository_Factory create(Provider<CdnApiService> apiServiceProvider,
      Provider<CdnaAuthManager> cdnaAuthManagerProvider,
      Provider<TradingEnabled> tradingEnabledProvider) {
    return new CDNAAccountsRepository_Factory(apiServiceProvider, cdnaAuthManagerProvider, tradingEnabledProvider);
  }

  public static CDNAAccountsRepository newInstance(CdnApiService apiService,
      CdnaAuthManager cdnaAuthManager, TradingEnabled tradingEnabled) {
    return new CDNAAccountsRepository(apiService, cdnaAuthManager, tradingEnabled);
  }
}

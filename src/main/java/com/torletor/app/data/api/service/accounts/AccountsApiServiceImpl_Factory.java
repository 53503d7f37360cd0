package com.torletor.app.data.api.service.accounts;

import app.accounts.service.AccountsApiServiceImpl;
import app.accounts.service.AccountsMemoryCache;
import app.data.AccountManagerWrapper;
import app.session.SessionManager;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import app.support2.Logger2;

import buildinfo.AppBuildInfo;

import relationships.UserRelationshipsCache;

import oe.d_2;

/**
 * Holds one provider per constructor argument of AccountsApiServiceImpl. Each get() builds a fresh
 * service from them, and nothing here caches the result.
 */
public final class AccountsApiServiceImpl_Factory implements d_2 {
  private final d_2<AccountsApi> accountsApiProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<ImageProcessor> imageProcessorProvider;

  private final d_2<UriAccessor> uriAccessorProvider;

  private final d_2<AccountsMemoryCache> accountsMemoryCacheProvider;

  private final d_2<UserRelationshipsCache> relationshipsCacheProvider;

  private final d_2<AccountManagerWrapper> accountManagerWrapperProvider;

  private final d_2<AppBuildInfo> appBuildInfoProvider;

  private final d_2<Logger2> loggerProvider;

  @Override
  public AccountsApiServiceImpl get() {
    // Providers are resolved left to right in constructor order, on every call. If one throws, the
    // providers after it are not called and no service is built.
    return newInstance(accountsApiProvider.get(), sessionManagerProvider.get(), imageProcessorProvider.get(), uriAccessorProvider.get(), accountsMemoryCacheProvider.get(), relationshipsCacheProvider.get(), accountManagerWrapperProvider.get(), appBuildInfoProvider.get(), loggerProvider.get());
  }

  /**
   * Private, so instances come only from create(). Providers are stored as given, so a null one
   * fails only when get() runs.
   */
  private AccountsApiServiceImpl_Factory(d_2<AccountsApi> accountsApiProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<ImageProcessor> imageProcessorProvider,
      d_2<UriAccessor> uriAccessorProvider,
      d_2<AccountsMemoryCache> accountsMemoryCacheProvider,
      d_2<UserRelationshipsCache> relationshipsCacheProvider,
      d_2<AccountManagerWrapper> accountManagerWrapperProvider,
      d_2<AppBuildInfo> appBuildInfoProvider, d_2<Logger2> loggerProvider) {
    this.accountsApiProvider = accountsApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.uriAccessorProvider = uriAccessorProvider;
    this.accountsMemoryCacheProvider = accountsMemoryCacheProvider;
    this.relationshipsCacheProvider = relationshipsCacheProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AccountsApiServiceImpl_Factory create(
      d_2<AccountsApi> accountsApiProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<ImageProcessor> imageProcessorProvider,
      d_2<UriAccessor> uriAccessorProvider,
      d_2<AccountsMemoryCache> accountsMemoryCacheProvider,
      d_2<UserRelationshipsCache> relationshipsCacheProvider,
      d_2<AccountManagerWrapper> accountManagerWrapperProvider,
      d_2<AppBuildInfo> appBuildInfoProvider, d_2<Logger2> loggerProvider) {
    return new AccountsApiServiceImpl_Factory(accountsApiProvider, sessionManagerProvider, imageProcessorProvider, uriAccessorProvider, accountsMemoryCacheProvider, relationshipsCacheProvider, accountManagerWrapperProvider, appBuildInfoProvider, loggerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers can build the service without any
   * providers. The argument order must match the AccountsApiServiceImpl constructor. All nine
   * types differ, so a swapped pair does not compile.
   */
  public static AccountsApiServiceImpl newInstance(AccountsApi accountsApi,
      SessionManager sessionManager, ImageProcessor imageProcessor, UriAccessor uriAccessor,
      AccountsMemoryCache accountsMemoryCache, UserRelationshipsCache relationshipsCache,
      AccountManagerWrapper accountManagerWrapper, AppBuildInfo appBuildInfo, Logger2 logger) {
    return new AccountsApiServiceImpl(accountsApi, sessionManager, imageProcessor, uriAccessor, accountsMemoryCache, relationshipsCache, accountManagerWrapper, appBuildInfo, logger);
  }
}

/*
 * Supplies AccountsApiServiceImpl objects for the dependency graph. create stores nine providers,
 * and each get() pulls one value from every provider and hands them to newInstance, which calls
 * the nine-argument constructor. The factory holds nothing but those final provider references, so
 * one factory can serve many get() calls. The providers are asked on every get(), so whether the
 * service shares a session manager, cache or logger with other objects depends on what those
 * providers return, not on this class.
 */
package com.torletor.app.data.api.service.accounts;

import app.accounts.service.AccountsApiServiceImpl;
import app.accounts.service.AccountsMemoryCache;
import app.data.AccountManagerWrapper;
import app.session.SessionManager;
import app.images.ImageProcessor;
import app.images.UriAccessor;
import app.support2.Logger;

import buildinfo.AppBuildInfo;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsApiServiceImpl_Factory implements Factory {
  /**
   * Source of the AccountsApi passed as the first constructor argument; the other eight fields
   * follow the same pattern, one per constructor parameter.
   */
  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ImageProcessor> imageProcessorProvider;

  private final Provider<UriAccessor> uriAccessorProvider;

  private final Provider<AccountsMemoryCache> accountsMemoryCacheProvider;

  private final Provider<UserRelationshipsCache> relationshipsCacheProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<Logger> loggerProvider;

  @Override
  public AccountsApiServiceImpl get() {
    // Java evaluates arguments left to right, so the providers are called in field order; if one
    // throws, no service is built and the providers after it are not asked.
    return newInstance(accountsApiProvider.get(), sessionManagerProvider.get(), imageProcessorProvider.get(), uriAccessorProvider.get(), accountsMemoryCacheProvider.get(), relationshipsCacheProvider.get(), accountManagerWrapperProvider.get(), appBuildInfoProvider.get(), loggerProvider.get());
  }

  /**
   * Private, so instances come only from create, which passes its arguments through unchanged.
   */
  private AccountsApiServiceImpl_Factory(Provider<AccountsApi> accountsApiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<AccountsMemoryCache> accountsMemoryCacheProvider,
      Provider<UserRelationshipsCache> relationshipsCacheProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Logger> loggerProvider) {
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
      Provider<AccountsApi> accountsApiProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ImageProcessor> imageProcessorProvider,
      Provider<UriAccessor> uriAccessorProvider,
      Provider<AccountsMemoryCache> accountsMemoryCacheProvider,
      Provider<UserRelationshipsCache> relationshipsCacheProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Logger> loggerProvider) {
    return new AccountsApiServiceImpl_Factory(accountsApiProvider, sessionManagerProvider, imageProcessorProvider, uriAccessorProvider, accountsMemoryCacheProvider, relationshipsCacheProvider, accountManagerWrapperProvider, appBuildInfoProvider, loggerProvider);
  }

  /**
   * Lets callers build the service from ready values without providers; the argument positions
   * must line up with the AccountsApiServiceImpl constructor parameters.
   */
  public static AccountsApiServiceImpl newInstance(AccountsApi accountsApi,
      SessionManager sessionManager, ImageProcessor imageProcessor, UriAccessor uriAccessor,
      AccountsMemoryCache accountsMemoryCache, UserRelationshipsCache relationshipsCache,
      AccountManagerWrapper accountManagerWrapper, AppBuildInfo appBuildInfo, Logger logger) {
    return new AccountsApiServiceImpl(accountsApi, sessionManager, imageProcessor, uriAccessor, accountsMemoryCache, relationshipsCache, accountManagerWrapper, appBuildInfo, logger);
  }
}

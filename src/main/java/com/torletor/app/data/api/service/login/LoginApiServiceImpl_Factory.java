/*
 * Supplies LoginApiServiceImpl objects built from five dependencies: the LoginApi, an
 * AccountsMemoryCache, AppBuildInfo, a Context and a CoroutineDispatcher. create only keeps the
 * providers. get calls each once, in constructor order, and passes the results to newInstance.
 * Every get therefore yields a new service that shares whatever instances the providers hand out.
 */
package com.torletor.app.data.api.service.login;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

import app.accounts.service.AccountsMemoryCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import buildinfo.AppBuildInfo;

public final class LoginApiServiceImpl_Factory implements Factory<LoginApiServiceImpl> {
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<AccountsMemoryCache> accountsMemoryCacheProvider;

  private final Provider<AppBuildInfo> appBuildInfoProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Supplies the dispatcher passed to the service as ioDispatcher; which dispatcher that is
   * depends on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LoginApiServiceImpl_Factory(Provider<LoginApi> loginApiProvider,
      Provider<AccountsMemoryCache> accountsMemoryCacheProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loginApiProvider = loginApiProvider;
    this.accountsMemoryCacheProvider = accountsMemoryCacheProvider;
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.appContextProvider = appContextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginApiServiceImpl get() {
    // If a provider throws, the ones after it in the argument list are not called and no service
    // is built.
    return newInstance(loginApiProvider.get(), accountsMemoryCacheProvider.get(), appBuildInfoProvider.get(), appContextProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginApiServiceImpl_Factory create(Provider<LoginApi> loginApiProvider,
      Provider<AccountsMemoryCache> accountsMemoryCacheProvider,
      Provider<AppBuildInfo> appBuildInfoProvider, Provider<Context> appContextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginApiServiceImpl_Factory(loginApiProvider, accountsMemoryCacheProvider, appBuildInfoProvider, appContextProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path; parameter order must match the LoginApiServiceImpl constructor,
   * which takes the same five values.
   */
  public static LoginApiServiceImpl newInstance(LoginApi loginApi,
      AccountsMemoryCache accountsMemoryCache, AppBuildInfo appBuildInfo, Context appContext,
      CoroutineDispatcher ioDispatcher) {
    return new LoginApiServiceImpl(loginApi, accountsMemoryCache, appBuildInfo, appContext, ioDispatcher);
  }
}

/*
 * Constructs CurrentAccountRefreshManager objects from an AuthApi, a SessionManager and a
 * CoroutineScope. create() stores the three providers. get() pulls one value from each in
 * declaration order and forwards them to newInstance(), which calls the manager's constructor. The
 * factory creates no scope of its own; the CoroutineScope comes only from its provider.
 */
package com.torletor.app.data;

import app.auth.AuthApi;

import app.data.CurrentAccountRefreshManager;

import app.session.SessionManager;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CurrentAccountRefreshManager. The field names follow the constructor's parameters rather than
 * the AuthApi type.
 */
public final class CurrentAccountRefreshManager_Factory implements Factory<CurrentAccountRefreshManager> {
  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This is the only CoroutineScope source here, so the manager receives whatever scope this
   * provider returns on that get().
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private CurrentAccountRefreshManager_Factory(Provider<AuthApi> loginApiServiceProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public CurrentAccountRefreshManager get() {
    return newInstance(loginApiServiceProvider.get(), sessionManagerProvider.get(), externalScopeProvider.get());
  }

  public static CurrentAccountRefreshManager_Factory create(
      Provider<AuthApi> loginApiServiceProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new CurrentAccountRefreshManager_Factory(loginApiServiceProvider, sessionManagerProvider, externalScopeProvider);
  }

  public static CurrentAccountRefreshManager newInstance(AuthApi loginApiService,
      SessionManager sessionManager, CoroutineScope externalScope) {
    // Arguments go to the constructor in the same order as the parameters, with no checks or
    // defaults added.
    return new CurrentAccountRefreshManager(loginApiService, sessionManager, externalScope);
  }
}

/*
 * Supplies AuthHeaderInterceptor objects to Dagger. get takes a SessionManager from the stored
 * provider and passes it to NetworkModule.INSTANCE.provideDefaultAuthInterceptor, so the
 * interceptor is built around that session manager. The result is null-checked before it is
 * returned.
 */
package com.torletor.app.common.di;

import app.session.SessionManager;

import app.interceptors.integrity.AuthHeaderInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDefaultAuthInterceptorFactory implements Provider<AuthHeaderInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  private NetworkModule_ProvideDefaultAuthInterceptorFactory(
      Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideDefaultAuthInterceptor(sessionManagerProvider.get());
  }

  public static NetworkModule_ProvideDefaultAuthInterceptorFactory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new NetworkModule_ProvideDefaultAuthInterceptorFactory(sessionManagerProvider);
  }

  public static AuthHeaderInterceptor provideDefaultAuthInterceptor(
      SessionManager sessionManager) {
    AuthHeaderInterceptor interceptor = NetworkModule.INSTANCE.provideDefaultAuthInterceptor(sessionManager);
    // A null interceptor from the module fails here with a NullPointerException, before it can be
    // added to any HTTP client.
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}

/*
 * Wires a SessionManager into the interceptor that attaches auth headers. The constructor is
 * private, so create() is the only way to obtain the factory. newInstance() gives the same result
 * for callers that already hold a SessionManager and need no provider.
 */
package com.torletor.app.core.network.interceptors;

import app.session.SessionManager;

import app.interceptors.integrity.AuthHeaderInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields AuthHeaderInterceptor despite the factory's name. Each get() builds a new interceptor
 * around the current SessionManager.
 */
public final class AuthInterceptor_Factory implements Factory<AuthHeaderInterceptor> {
  /**
   * Named for a token manager, but the provider's type is SessionManager, and newInstance() takes
   * that same type.
   */
  private final Provider<SessionManager> authTokenManagerProvider;

  private AuthInterceptor_Factory(Provider<SessionManager> authTokenManagerProvider) {
    this.authTokenManagerProvider = authTokenManagerProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return newInstance(authTokenManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<SessionManager> authTokenManagerProvider) {
    return new AuthInterceptor_Factory(authTokenManagerProvider);
  }

  public static AuthHeaderInterceptor newInstance(SessionManager authTokenManager) {
    return new AuthHeaderInterceptor(authTokenManager);
  }
}

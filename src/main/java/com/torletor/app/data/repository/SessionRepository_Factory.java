/*
 * Builds a LoginRepository from an AuthApi and a SessionManager, each held behind a Provider.
 * create() wraps the two providers, and every get() resolves both and passes them to
 * newInstance(), which calls the constructor directly and can also be used with ready objects.
 */
package com.torletor.app.data.repository;

import app.session.SessionManager;

import app.auth.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.repository.LoginRepository;

public final class SessionRepository_Factory implements Factory {
  private final Provider loginApiServiceProvider;

  private final Provider sessionManagerProvider;

  private SessionRepository_Factory(Provider loginApiServiceProvider,
      Provider sessionManagerProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginRepository get() {
    // Both providers are asked on every call, so each get() makes a new LoginRepository; a
    // provider yielding another type fails here with ClassCastException.
    return newInstance((AuthApi) loginApiServiceProvider.get(), (SessionManager) sessionManagerProvider.get());
  }

  public static SessionRepository_Factory create(Provider loginApiServiceProvider,
      Provider sessionManagerProvider) {
    return new SessionRepository_Factory(loginApiServiceProvider, sessionManagerProvider);
  }

  public static LoginRepository newInstance(AuthApi loginApiService, SessionManager sessionManager) {
    return new LoginRepository(loginApiService, sessionManager);
  }
}

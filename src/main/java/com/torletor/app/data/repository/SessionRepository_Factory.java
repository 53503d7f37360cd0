package com.torletor.app.data.repository;

import app.session.SessionManager;

import app.auth.AuthApi;

import oe.d_2;

import app.data.repository.LoginRepository;

public final class SessionRepository_Factory implements d_2 {
  private final d_2 loginApiServiceProvider;

  private final d_2 sessionManagerProvider;

  private SessionRepository_Factory(d_2 loginApiServiceProvider,
      d_2 sessionManagerProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance((AuthApi) loginApiServiceProvider.get(), (SessionManager) sessionManagerProvider.get());
  }

  public static SessionRepository_Factory create(d_2 loginApiServiceProvider,
      d_2 sessionManagerProvider) {
    return new SessionRepository_Factory(loginApiServiceProvider, sessionManagerProvider);
  }

  public static LoginRepository newInstance(AuthApi loginApiService, SessionManager sessionManager) {
    return new LoginRepository(loginApiService, sessionManager);
  }
}

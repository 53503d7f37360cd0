/*
 * Builds a LoginUseCase from an AuthApi: create() only stores the d_2 object, and each get() calls
 * its get(), casts the result to AuthApi and passes it to newInstance, which constructs a new
 * LoginUseCase.
 */
package com.torletor.app.features.authenticator.signin.selnerel.usecases;

import app.auth.AuthApi;

import auth2.LoginUseCase;

import oe.d_2;

public final class LoginWithCredentials_Factory implements d_2 {
  private final d_2 loginApiServiceProvider;

  private LoginWithCredentials_Factory(d_2 loginApiServiceProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  @Override
  public LoginUseCase get() {
    // A result that is not an AuthApi fails here with a ClassCastException, and every call returns
    // a new LoginUseCase.
    return newInstance((AuthApi) loginApiServiceProvider.get());
  }

  public static LoginWithCredentials_Factory create(d_2 loginApiServiceProvider) {
    return new LoginWithCredentials_Factory(loginApiServiceProvider);
  }

  public static LoginUseCase newInstance(AuthApi loginApiService) {
    return new LoginUseCase(loginApiService);
  }
}

/*
 * Follows the same shape as the login factory, but for password resets. The constructor is private
 * and reached through create(). get() casts the stored object's result to SelneRelService. The
 * static newInstance() also accepts a service that was obtained elsewhere.
 */
package com.torletor.app.features.authenticator.signin.selnerel.usecases;

import app.selnerel.SelneRelService;

import auth2.PasswordResetUseCase;

import oe.d_2;

/**
 * Builds a PasswordResetUseCase. The SelneRelService is fetched on each get() call, so
 * create() resolves nothing.
 */
public final class ResetPassword_Factory implements d_2 {
  private final d_2 selneRelApiServiceProvider;

  private ResetPassword_Factory(
      d_2 selneRelApiServiceProvider) {
    this.selneRelApiServiceProvider = selneRelApiServiceProvider;
  }

  @Override
  public PasswordResetUseCase get() {
    // Every call returns a new PasswordResetUseCase; a result that is not a SelneRelService fails
    // here with a ClassCastException.
    return newInstance((SelneRelService) selneRelApiServiceProvider.get());
  }

  public static ResetPassword_Factory create(
      d_2 selneRelApiServiceProvider) {
    return new ResetPassword_Factory(selneRelApiServiceProvider);
  }

  public static PasswordResetUseCase newInstance(
      SelneRelService selneRelApiService) {
    return new PasswordResetUseCase(selneRelApiService);
  }
}

package com.torletor.app.features.authenticator.signin.selnerel;

import auth2.LoginUseCase;

import auth2.PasswordResetUseCase;

import selnerel.ResetPasswordInteractors;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordInteractors_Factory implements Factory<ResetPasswordInteractors> {
  private final Provider resetPasswordProvider;

  private final Provider loginWithCredentialsProvider;

  // Both parameters are Provider, so swapping them compiles but fails at the casts in get().
  private ResetPasswordInteractors_Factory(Provider resetPasswordProvider,
      Provider loginWithCredentialsProvider) {
    this.resetPasswordProvider = resetPasswordProvider;
    this.loginWithCredentialsProvider = loginWithCredentialsProvider;
  }

  @Override
  public ResetPasswordInteractors get() {
    // There is no field injection here. Each call reads both Provider values and returns a new
    // instance.
    return newInstance((PasswordResetUseCase) resetPasswordProvider.get(), (LoginUseCase) loginWithCredentialsProvider.get());
  }

  public static ResetPasswordInteractors_Factory create(
      Provider resetPasswordProvider,
      Provider loginWithCredentialsProvider) {
    return new ResetPasswordInteractors_Factory(resetPasswordProvider, loginWithCredentialsProvider);
  }

  public static ResetPasswordInteractors newInstance(PasswordResetUseCase resetPassword,
      LoginUseCase loginWithCredentials) {
    return new ResetPasswordInteractors(resetPassword, loginWithCredentials);
  }
}

/*
 * Supplies RefreshUserCredentials from a LoginRepository provider. create only stores the
 * provider, while get() resolves it and passes the result to newInstance on every call, so no
 * instance is kept here.
 */
package com.torletor.features.predictions.cdna.usecase;

import app.cdna.RefreshUserCredentials;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.data.repository.LoginRepository;

public final class RefreshUserCredentials_Factory implements Factory<RefreshUserCredentials> {
  /**
   * Must yield a LoginRepository, the type get() casts its value to.
   */
  private final Provider sessionRepositoryProvider;

  private RefreshUserCredentials_Factory(Provider sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RefreshUserCredentials get() {
    return newInstance((LoginRepository) sessionRepositoryProvider.get());
  }

  public static RefreshUserCredentials_Factory create(
      Provider sessionRepositoryProvider) {
    return new RefreshUserCredentials_Factory(sessionRepositoryProvider);
  }

  public static RefreshUserCredentials newInstance(LoginRepository sessionRepository) {
    return new RefreshUserCredentials(sessionRepository);
  }
}

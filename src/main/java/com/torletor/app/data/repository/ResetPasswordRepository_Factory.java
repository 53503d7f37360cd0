/*
 * Supplies ResetPasswordRepository objects that depend on a PreferencesManager; the factory stores
 * the provider passed to create(), and each get() reads one PreferencesManager from it and passes
 * it to newInstance, which calls the constructor.
 */
package com.torletor.app.data.repository;

import app.preferences.PreferencesManager;

import di.Provider;

import repository.ResetPasswordRepository;

public final class ResetPasswordRepository_Factory implements Provider<ResetPasswordRepository> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * Private, so instances come only from create(), which takes the PreferencesManager provider.
   */
  private ResetPasswordRepository_Factory(
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    return newInstance(preferencesManagerProvider.get());
  }

  public static ResetPasswordRepository_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ResetPasswordRepository_Factory(preferencesManagerProvider);
  }

  public static ResetPasswordRepository newInstance(PreferencesManager preferencesManager) {
    return new ResetPasswordRepository(preferencesManager);
  }
}

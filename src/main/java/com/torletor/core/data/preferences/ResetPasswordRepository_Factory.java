/*
 * Builds PreferencesHolder objects, not repositories as the class name suggests, from a
 * PreferencesManager fetched through a Provider. create() stores the provider in a new factory,
 * and get() casts the provided value and passes it to newInstance().
 */
package com.torletor.core.data.preferences;

import app.preferences.PreferencesHolder;
import app.preferences.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordRepository_Factory implements Factory {
  private final Provider preferencesManagerProvider;

  private ResetPasswordRepository_Factory(Provider preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PreferencesHolder get() {
    // The cast fails with ClassCastException if the provider yields anything other than a
    // PreferencesManager. Each call produces a separate PreferencesHolder.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  public static ResetPasswordRepository_Factory create(
      Provider preferencesManagerProvider) {
    return new ResetPasswordRepository_Factory(preferencesManagerProvider);
  }

  public static PreferencesHolder newInstance(PreferencesManager preferencesManager) {
    return new PreferencesHolder(preferencesManager);
  }
}

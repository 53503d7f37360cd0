package com.torletor.core.data.preferences;

import app.preferences.PreferencesHolder;
import app.preferences.PreferencesManager;

import oe.d_2;

/**
 * Builds a PreferencesHolder from the provider's PreferencesManager on every get(), never reusing
 * an earlier one.
 */
public final class ResetPasswordRepository_Factory implements d_2 {
  private final d_2 preferencesManagerProvider;

  private ResetPasswordRepository_Factory(d_2 preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PreferencesHolder get() {
    // Throws ClassCastException if the provider yields anything but a PreferencesManager.
    return newInstance((PreferencesManager) preferencesManagerProvider.get());
  }

  public static ResetPasswordRepository_Factory create(
      d_2 preferencesManagerProvider) {
    return new ResetPasswordRepository_Factory(preferencesManagerProvider);
  }

  public static PreferencesHolder newInstance(PreferencesManager preferencesManager) {
    return new PreferencesHolder(preferencesManager);
  }
}

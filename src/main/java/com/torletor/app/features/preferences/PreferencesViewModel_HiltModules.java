/*
 * Declares Hilt modules for PreferencesViewModel: BindsModule is empty and cannot be instantiated,
 * and KeyModule's provide() returns true under the HiltViewModelMap.KeySet annotation.
 */
package com.torletor.app.features.preferences;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

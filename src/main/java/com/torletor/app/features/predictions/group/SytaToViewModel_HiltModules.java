/*
 * Holds the Hilt modules for SytaToViewModel: KeyModule contributes a true entry to Hilt's
 * view-model key set, and BindsModule declares nothing.
 */
package com.torletor.app.features.predictions.group;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SytaToViewModel_HiltModules {
  private SytaToViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds two empty, non-instantiable nested classes; KeyModule.provide() returns true and is marked
 * as a Hilt view-model key-set entry.
 */
package com.torletor.app.features.tv;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AddDeviceViewModel_HiltModules {
  private AddDeviceViewModel_HiltModules() {}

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

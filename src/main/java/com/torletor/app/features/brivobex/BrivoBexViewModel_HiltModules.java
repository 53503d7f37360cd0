/*
 * Holds two empty, non-instantiable nested classes; KeyModule.provide() returns true and is marked
 * as a Hilt view-model key-set entry.
 */
package com.torletor.app.features.brivobex;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BrivoBexViewModel_HiltModules {
  private BrivoBexViewModel_HiltModules() {}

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

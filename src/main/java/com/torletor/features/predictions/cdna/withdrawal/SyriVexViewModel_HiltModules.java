/*
 * Holds Hilt module holders for SyriVexViewModel. KeyModule.provide() returns true under
 * @HiltViewModelMap.KeySet, and BindsModule has no members. Private constructors keep all three
 * classes from being instantiated.
 */
package com.torletor.features.predictions.cdna.withdrawal;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SyriVexViewModel_HiltModules {
  private SyriVexViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}
  }
}

/*
 * Holds Hilt module holders for ManageFundsViewModel. KeyModule.provide() returns true under
 * @HiltViewModelMap.KeySet, and BindsModule declares nothing; private constructors prevent
 * instantiation.
 */
package com.torletor.features.predictions.managefunds;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ManageFundsViewModel_HiltModules {
  private ManageFundsViewModel_HiltModules() {}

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

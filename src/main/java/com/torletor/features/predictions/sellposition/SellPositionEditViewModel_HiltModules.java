/*
 * Adds SellPositionEditViewModel to Hilt's view model key set, and the private constructors keep
 * the holder and both nested modules from being instantiated.
 */
package com.torletor.features.predictions.sellposition;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SellPositionEditViewModel_HiltModules {
  private SellPositionEditViewModel_HiltModules() {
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

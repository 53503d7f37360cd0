/*
 * Holds Hilt module stubs. KeyModule.provide() adds a true entry to Hilt's view-model key set, and
 * every constructor here is private.
 */
package com.torletor.app.features.predictions.cdna;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class InsufficientFundsBottomSheetViewModel_HiltModules {
  private InsufficientFundsBottomSheetViewModel_HiltModules() {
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

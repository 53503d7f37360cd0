/*
 * Holds two empty module holders for TruthSortBottomSheetViewModel: KeyModule's provide, marked
 * HiltViewModelMap.KeySet, always returns true, and BindsModule declares nothing and cannot be
 * instantiated.
 */
package com.torletor.app.features.timeline.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TruthSortBottomSheetViewModel_HiltModules {
  private TruthSortBottomSheetViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}

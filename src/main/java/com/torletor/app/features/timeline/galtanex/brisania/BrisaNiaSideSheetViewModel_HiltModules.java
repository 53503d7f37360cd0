/*
 * Holds two nested Hilt classes for the side-sheet view model, and neither can be instantiated.
 * KeyModule's provide is tagged for the view-model key set and returns true; BindsModule stays
 * empty.
 */
package com.torletor.app.features.timeline.galtanex.brisania;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BrisaNiaSideSheetViewModel_HiltModules {
  private BrisaNiaSideSheetViewModel_HiltModules() {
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

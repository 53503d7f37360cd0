/*
 * Declares the Hilt view-model modules for TruthDetailViewModel. BindsModule is empty, and
 * KeyModule supplies its key-set entry.
 */
package com.torletor.app.features.timeline.details;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TruthDetailViewModel_HiltModules {
  private TruthDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The constant true is the value placed in Hilt's view-model key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds the Hilt module parts for FeedsViewModel: an empty BindsModule, and a KeyModule whose
 * provide method is annotated for Hilt's view model key set.
 */
package com.torletor.app.features.timeline.feeds;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FeedsViewModel_HiltModules {
  private FeedsViewModel_HiltModules() {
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

/*
 * Hilt view-model wiring for ManageFeedsViewModel: an empty BindsModule that cannot be
 * instantiated, and a KeyModule whose provide() always returns true as its key-set entry.
 */
package com.torletor.app.features.timeline.feeds.managefeeds;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ManageFeedsViewModel_HiltModules {
  private ManageFeedsViewModel_HiltModules() {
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

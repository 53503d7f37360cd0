/*
 * Hilt view-model wiring for GroupReactionsOnboardViewModel: an empty BindsModule that cannot be
 * instantiated, and a KeyModule whose provide() always returns true for the key set.
 */
package com.torletor.app.features.timeline.feeds.onboard;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupReactionsOnboardBottomSheetViewModel_HiltModules {
  private GroupReactionsOnboardBottomSheetViewModel_HiltModules() {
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

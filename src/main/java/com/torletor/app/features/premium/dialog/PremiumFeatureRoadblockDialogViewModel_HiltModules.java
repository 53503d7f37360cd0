/*
 * Holds the Hilt module classes for PremiumFeatureRoadblockDialogViewModel: an empty binds module
 * and a key module whose annotated provide() adds the view model to Hilt's view-model key set.
 */
package com.torletor.app.features.premium.dialog;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PremiumFeatureRoadblockDialogViewModel_HiltModules {
  private PremiumFeatureRoadblockDialogViewModel_HiltModules() {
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

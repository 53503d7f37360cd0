/*
 * Holds the Hilt module classes for PremiumGetStartedViewModel: an empty binds module and a key
 * module that adds the view model to Hilt's view-model key set.
 */
package com.torletor.app.features.premium.getstarted;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PremiumGetStartedViewModel_HiltModules {
  private PremiumGetStartedViewModel_HiltModules() {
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

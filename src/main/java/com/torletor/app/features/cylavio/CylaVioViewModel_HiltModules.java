package com.torletor.app.features.cylavio;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Holder for the view model's Hilt modules. The private constructor keeps it from being
 * instantiated.
 */
public final class CylaVioViewModel_HiltModules {
  private CylaVioViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeySet annotation enters CylaVioViewModel in Hilt's view model key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

package com.torletor.app.features.timeline.galtanex;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Holder for the composer view model's Hilt modules. The private constructor keeps it from being
 * instantiated.
 */
public final class GaltaNexViewModel_HiltModules {
  private GaltaNexViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeySet annotation enters GaltaNexViewModel in Hilt's view model key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Groups two nested holder classes for Hilt's view-model wiring; none can be instantiated.
 */
package com.torletor.features.livecontent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LiveContentCarouselViewModel_HiltModules {
  private LiveContentCarouselViewModel_HiltModules() {}

  public static abstract class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Takes no inputs and always returns true, tagged with the HiltViewModelMap.KeySet qualifier.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

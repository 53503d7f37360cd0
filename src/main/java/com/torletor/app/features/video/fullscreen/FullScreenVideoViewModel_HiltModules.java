/*
 * Marks the full-screen video view model for Hilt's view model map.
 */
package com.torletor.app.features.video.fullscreen;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FullScreenVideoViewModel_HiltModules {
  private FullScreenVideoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The KeySet annotation lists this view model as one Hilt may build.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds the key and binding modules for ScrollingVideoViewModel. provide() returns true, which
 * marks the view model's key as present in the Hilt view model key set.
 */
package com.torletor.app.features.video.scrolling;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ScrollingVideoViewModel_HiltModules {
  private ScrollingVideoViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}

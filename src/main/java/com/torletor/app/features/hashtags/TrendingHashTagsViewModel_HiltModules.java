/*
 * Marks TrendingHashTagsViewModel for Hilt's view-model map. KeyModule's provide() returns true
 * under the HiltViewModelMap key set, and BindsModule is an empty, non-instantiable holder.
 */
package com.torletor.app.features.hashtags;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TrendingHashTagsViewModel_HiltModules {
  private TrendingHashTagsViewModel_HiltModules() {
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

/*
 * Marks TrendingGroupsViewModel for Hilt's view-model map. KeyModule's provide() returns true
 * under the HiltViewModelMap key set, while BindsModule stays an empty, non-instantiable holder.
 */
package com.torletor.app.features.groups.trending;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TrendingGroupsViewModel_HiltModules {
  private TrendingGroupsViewModel_HiltModules() {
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

/*
 * Holds the Hilt modules for LikedByViewModel: BindsModule has no members besides its private
 * constructor, and KeyModule's provide, marked HiltViewModelMap.KeySet, always returns true.
 */
package com.torletor.app.features.timeline.details.likedby;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class LikedByViewModel_HiltModules {
  private LikedByViewModel_HiltModules() {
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

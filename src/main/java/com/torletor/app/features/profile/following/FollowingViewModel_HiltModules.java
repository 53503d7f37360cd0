/*
 * Holds two nested Hilt module holders with private constructors: KeyModule's provide() returns
 * true under HiltViewModelMap.KeySet, and BindsModule declares no members.
 */
package com.torletor.app.features.profile.following;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FollowingViewModel_HiltModules {
  private FollowingViewModel_HiltModules() {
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

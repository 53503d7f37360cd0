/*
 * Groups two nested holders with private constructors, so neither class can be instantiated.
 * BindsModule declares no members.
 */
package com.torletor.app.features.gems;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GemsLeaderboardViewModel_HiltModules {
  private GemsLeaderboardViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The annotated provide() always returns true and takes no inputs.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

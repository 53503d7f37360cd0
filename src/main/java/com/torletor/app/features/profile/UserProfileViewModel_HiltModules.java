/*
 * Holds empty Hilt module classes for the profile view model. None can be instantiated, and
 * KeyModule.provide always returns true.
 */
package com.torletor.app.features.profile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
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

/*
 * Hilt module holder for FollowProfilesViewModel: an empty binds module and a key module whose
 * single method returns true under the key-set annotation.
 */
package com.torletor.app.features.onboarding.findprofiles;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FollowProfilesViewModel_HiltModules {
  private FollowProfilesViewModel_HiltModules() {
  }

  // Holds no bindings of its own.
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The annotation registers the key, and the value returned is always true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

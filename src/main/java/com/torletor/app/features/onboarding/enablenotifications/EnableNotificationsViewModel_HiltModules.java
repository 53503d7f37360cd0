/*
 * Hilt module holder for EnableNotificationsViewModel: an empty binds module plus a key module
 * whose single method returns true under the view-model key-set annotation.
 */
package com.torletor.app.features.onboarding.enablenotifications;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EnableNotificationsViewModel_HiltModules {
  private EnableNotificationsViewModel_HiltModules() {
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
     * The annotation is what registers the key, while the returned value is a constant true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

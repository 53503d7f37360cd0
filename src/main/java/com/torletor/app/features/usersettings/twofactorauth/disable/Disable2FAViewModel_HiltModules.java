package com.torletor.app.features.usersettings.twofactorauth.disable;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Only holds the nested modules; the private constructor prevents instances.
 */
public final class Disable2FAViewModel_HiltModules {
  private Disable2FAViewModel_HiltModules() {
  }

  /**
   * Declares no bindings, and its private constructor blocks creation outside this class.
   */
  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    // Marks the view model as present in Hilt's view model key set
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

package com.torletor.app.features.usersettings.twofactorauth.enable;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Only holds the nested modules; the private constructor prevents instances.
 */
public final class Enable2FASetUpViewModel_HiltModules {
  private Enable2FASetUpViewModel_HiltModules() {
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

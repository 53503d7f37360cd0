package com.torletor.app.features.authenticator.signin.selnerel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RecoverUsernameByPhoneViewModel_HiltModules {
  /**
   * The private constructors mean the holder and its modules are never instantiated.
   */
  private RecoverUsernameByPhoneViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is the Hilt key set entry for this view model, and it always returns true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;

    }
  }
}

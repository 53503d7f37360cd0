/*
 * Contributes a true value for CreateAccountEnterAccountInfoViewModel to Hilt's HiltViewModelMap
 * key set through KeyModule.provide; the enclosing class and BindsModule cannot be instantiated
 * from outside.
 */
package com.torletor.app.features.authenticator.createaccount;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CreateAccountEnterAccountInfoViewModel_HiltModules {
  private CreateAccountEnterAccountInfoViewModel_HiltModules() {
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

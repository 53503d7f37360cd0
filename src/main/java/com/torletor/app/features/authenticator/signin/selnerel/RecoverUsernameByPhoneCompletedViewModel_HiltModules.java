/*
 * Holds two nested classes with private constructors: an empty abstract BindsModule, and
 * KeyModule, whose provide() is marked @HiltViewModelMap.KeySet and always returns true.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class RecoverUsernameByPhoneCompletedViewModel_HiltModules {
  private RecoverUsernameByPhoneCompletedViewModel_HiltModules() {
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

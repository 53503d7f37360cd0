/*
 * The outer class and both nested classes have private constructors, so none is instantiated.
 * KeyModule's static provide() returns true under @HiltViewModelMap.KeySet, and BindsModule
 * declares no members.
 */
package com.torletor.app.features.authenticator.welcome;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class WelcomeViewModel_HiltModules {
  private WelcomeViewModel_HiltModules() {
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

/*
 * Hilt module holders for ChangePasswordViewModel: KeyModule.provide, marked
 * HiltViewModelMap.KeySet, always returns true, and BindsModule is empty; private constructors
 * block instantiating any of the three classes.
 */
package com.torletor.app.features.usersettings.changepassword;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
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

/*
 * Contains Hilt modules for EmailVerificationViewModel. Both nested classes have private
 * constructors, and KeyModule.provide() returns a constant true under the @HiltViewModelMap.KeySet
 * qualifier.
 */
package com.torletor.app.features.usersettings.changeemail.emailverificationscreen;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EmailVerificationViewModel_HiltModules {
  private EmailVerificationViewModel_HiltModules() {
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

/*
 * Holds the Hilt module classes for CreateAccountEnterBirthdayViewModel: BindsModule has no
 * members, and KeyModule contributes one key-set entry.
 */
package com.torletor.app.features.authenticator.createaccount;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CreateAccountEnterBirthdayViewModel_HiltModules {
  private CreateAccountEnterBirthdayViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true; the annotation marks this value as an entry in Hilt's view-model key set.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

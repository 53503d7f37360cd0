/*
 * Registers the edit-profile view model in Hilt's view-model key set; both nested modules have
 * private constructors and expose only static members.
 */
package com.torletor.app.features.profile.edit;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EditUserProfileViewModel_HiltModules {
  private EditUserProfileViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }
}

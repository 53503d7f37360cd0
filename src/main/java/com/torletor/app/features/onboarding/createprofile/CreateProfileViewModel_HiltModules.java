/*
 * Holds Hilt modules for CreateProfileViewModel; private constructors block instances, and
 * KeyModule.provide, marked KeySet, adds its Hilt view-model key entry.
 */
package com.torletor.app.features.onboarding.createprofile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CreateProfileViewModel_HiltModules {
  private CreateProfileViewModel_HiltModules() {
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

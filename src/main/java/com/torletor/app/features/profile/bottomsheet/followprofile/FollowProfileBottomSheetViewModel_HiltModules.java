/*
 * Same layout as the profile modules: private constructors block instantiation, and provide,
 * marked HiltViewModelMap.KeySet, always returns true.
 */
package com.torletor.app.features.profile.bottomsheet.followprofile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class FollowProfileBottomSheetViewModel_HiltModules {
  private FollowProfileBottomSheetViewModel_HiltModules() {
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

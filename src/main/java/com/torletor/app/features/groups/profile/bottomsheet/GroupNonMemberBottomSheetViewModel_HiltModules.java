/*
 * Registers this view model in Hilt's view-model key set through a KeySet provider that returns
 * true; the nested binds holder declares no bindings, and neither nested class can be
 * instantiated.
 */
package com.torletor.app.features.groups.profile.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupNonMemberBottomSheetViewModel_HiltModules {
  private GroupNonMemberBottomSheetViewModel_HiltModules() {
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

/*
 * Supplies a true value under HiltViewModelMap.KeySet through the static KeyModule.provide();
 * BindsModule is empty, and private constructors prevent creating an instance of any class in
 * here.
 */
package com.torletor.app.features.groups.manage.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupManageBottomSheetViewModel_HiltModules {
  private GroupManageBottomSheetViewModel_HiltModules() {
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

/*
 * Gives Hilt the key-set entry and an empty binds module for ManageAccountsBottomSheetViewModel.
 */
package com.torletor.app.features.manageaccounts.bottomsheet;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ManageAccountsBottomSheetViewModel_HiltModules {

  private ManageAccountsBottomSheetViewModel_HiltModules() {
  }

  public static final class KeyModule {

    private KeyModule() {
    }

    /**
     * Always returns true. Under this annotation, that value becomes this view model's entry in
     * Hilt's key set.
     */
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

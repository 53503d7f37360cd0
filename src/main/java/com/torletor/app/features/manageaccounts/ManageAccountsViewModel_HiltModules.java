package com.torletor.app.features.manageaccounts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Private constructor and members that are only static or nested, so the class only groups the two
 * modules.
 */
public final class ManageAccountsViewModel_HiltModules {

  private ManageAccountsViewModel_HiltModules() {
  }

  public static final class KeyModule {

    private KeyModule() {
    }

    /**
     * The fixed true value enters Hilt's view-model key set under this annotation.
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

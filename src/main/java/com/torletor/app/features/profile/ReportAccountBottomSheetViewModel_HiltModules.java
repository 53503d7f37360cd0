/*
 * Holds the Hilt module classes for ReportAccountBottomSheetViewModel: an empty binds module and a
 * key module that adds the view model to Hilt's view-model key set.
 */
package com.torletor.app.features.profile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ReportAccountBottomSheetViewModel_HiltModules {
  private ReportAccountBottomSheetViewModel_HiltModules() {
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

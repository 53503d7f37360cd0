/*
 * Holds Hilt view model registration markers: KeyModule.provide returns true under
 * HiltViewModelMap.KeySet, and BindsModule is an empty holder that cannot be instantiated.
 */
package com.torletor.app.common.components.component.status;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TextOnlyBottomSheetViewModel_HiltModules {
  private TextOnlyBottomSheetViewModel_HiltModules() {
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

/*
 * Holds an empty, abstract BindsModule and a KeyModule whose static provide() always returns true
 * under HiltViewModelMap.KeySet; private constructors mean no class here can be constructed from
 * outside.
 */
package com.torletor.app.features.timeline.galtanex.telterio;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TelteRioBottomSheetViewModel_HiltModules {
  private TelteRioBottomSheetViewModel_HiltModules() {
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

/*
 * Groups an empty BindsModule and a KeyModule whose provide() returns true under
 * HiltViewModelMap.KeySet; private constructors keep outside code from creating any of these
 * classes.
 */
package com.torletor.app.features.timeline.galtanex.drafts;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DraftsViewModel_HiltModules {
  private DraftsViewModel_HiltModules() {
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

/*
 * Registers EditHistoryViewModel with Hilt through an empty binding module and a key module whose
 * provide method adds it to Hilt's view model key set.
 */
package com.torletor.app.features.timeline.details.edithistory;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class EditHistoryViewModel_HiltModules {
  private EditHistoryViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no data; the annotation on the method is what marks the key.
      return true;
    }
  }
}

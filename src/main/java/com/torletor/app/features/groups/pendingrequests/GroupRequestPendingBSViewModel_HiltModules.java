/*
 * Holds the Hilt modules that register GroupRequestPendingBSViewModel; all three classes have
 * private constructors.
 */
package com.torletor.app.features.groups.pendingrequests;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupRequestPendingBSViewModel_HiltModules {
  private GroupRequestPendingBSViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's key to Hilt's view model key set; the method body just returns a
     * constant true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

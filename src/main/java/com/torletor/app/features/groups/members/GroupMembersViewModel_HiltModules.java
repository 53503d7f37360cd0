/*
 * Holds the Hilt modules that register GroupMembersViewModel; all three classes have private
 * constructors.
 */
package com.torletor.app.features.groups.members;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupMembersViewModel_HiltModules {
  private GroupMembersViewModel_HiltModules() {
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

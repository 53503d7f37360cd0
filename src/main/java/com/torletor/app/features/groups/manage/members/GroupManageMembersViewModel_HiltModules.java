/*
 * Groups the Hilt module classes that go with GroupManageMembersViewModel.
 */
package com.torletor.app.features.groups.manage.members;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupManageMembersViewModel_HiltModules {
  private GroupManageMembersViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. The KeySet annotation places this method in Hilt's view model key set.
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

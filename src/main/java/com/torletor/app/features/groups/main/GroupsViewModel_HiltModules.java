/*
 * Holds two nested module classes for GroupsViewModel. KeyModule.provide always returns true under
 * HiltViewModelMap.KeySet, and BindsModule declares no members.
 */
package com.torletor.app.features.groups.main;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupsViewModel_HiltModules {
  private GroupsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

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

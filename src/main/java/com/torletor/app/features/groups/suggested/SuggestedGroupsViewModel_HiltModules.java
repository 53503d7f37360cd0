/*
 * Holds Hilt module classes for SuggestedGroupsViewModel; the outer class and both nested ones
 * have private constructors, so none can be instantiated.
 */
package com.torletor.app.features.groups.suggested;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SuggestedGroupsViewModel_HiltModules {
  private SuggestedGroupsViewModel_HiltModules() {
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

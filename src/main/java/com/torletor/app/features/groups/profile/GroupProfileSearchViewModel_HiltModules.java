/*
 * Holds two nested, non-instantiable holders; KeyModule.provide, annotated
 * HiltViewModelMap.KeySet, returns true, and BindsModule has only a private constructor.
 */
package com.torletor.app.features.groups.profile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupProfileSearchViewModel_HiltModules {
  private GroupProfileSearchViewModel_HiltModules() {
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

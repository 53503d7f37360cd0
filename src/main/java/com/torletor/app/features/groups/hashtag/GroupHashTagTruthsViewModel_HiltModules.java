/*
 * Holds KeyModule and BindsModule; each of the three classes has only a private constructor, so
 * none is ever instantiated.
 */
package com.torletor.app.features.groups.hashtag;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class GroupHashTagTruthsViewModel_HiltModules {
  private GroupHashTagTruthsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * provide returns a fixed true and carries the HiltViewModelMap.KeySet annotation.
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

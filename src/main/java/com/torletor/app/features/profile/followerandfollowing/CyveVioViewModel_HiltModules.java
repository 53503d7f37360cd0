package com.torletor.app.features.profile.followerandfollowing;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CyveVioViewModel_HiltModules {
  private CyveVioViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts CyveVioViewModel in Hilt's view-model key set. provide() always returns
     * true.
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

package com.torletor.app.features.timeline.feeds.drabenia;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DrabeNiaViewModel_HiltModules {
  private DrabeNiaViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds DrabeNiaViewModel to Hilt's view model key set. The returned value is only a
     * marker and carries no data.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Holds the Hilt modules for TruthAIQueryViewModel: BindsModule is empty and private, and
 * KeyModule.provide() returns true under the HiltViewModelMap.KeySet marker.
 */
package com.torletor.app.features.ai;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TruthAIQueryViewModel_HiltModules {
  private TruthAIQueryViewModel_HiltModules() {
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

/*
 * Holds Hilt module classes for AiResultsViewModel's factory; private constructors keep the holder
 * and both nested classes from being created outside it.
 */
package com.torletor.app.features.ai;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TruthAIViewModel_HiltModules {
  private TruthAIViewModel_HiltModules() {  }

  public static abstract class BindsModule {
    private BindsModule() {  }
  }

  public static final class KeyModule {
    private KeyModule() {  }

    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

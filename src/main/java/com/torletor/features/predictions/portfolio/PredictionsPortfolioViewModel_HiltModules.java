/*
 * Groups an empty abstract BindsModule with a KeyModule whose KeySet-annotated static provide
 * returns true; all three classes have private constructors.
 */
package com.torletor.features.predictions.portfolio;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PredictionsPortfolioViewModel_HiltModules {
  private PredictionsPortfolioViewModel_HiltModules() {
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

/*
 * Holds two nested classes with private constructors: an empty abstract BindsModule and a
 * KeyModule whose KeySet-annotated provide method returns true unconditionally.
 */
package com.torletor.features.predictions.order.orderresult;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class OrderResultViewModel_HiltModules {
  private OrderResultViewModel_HiltModules() {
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

/*
 * Contains only two nested holder classes, each with a private constructor: BindsModule is
 * abstract with no members, and KeyModule's annotated provide returns true.
 */
package com.torletor.features.predictions.order.orderreview;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class OrderReviewViewModel_HiltModules {
  private OrderReviewViewModel_HiltModules() {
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

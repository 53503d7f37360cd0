/*
 * Wraps one provider of AnalyticsTracker and turns each get() into a new IntegrityDialogManager
 * built from the tracker that provider yields.
 */
package com.torletor.app.common.networking.integrity;

import analytics.AnalyticsTracker;

import app.integrity.IntegrityDialogManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntegrityDialogManager_Factory implements Factory {
  private final Provider analyticsProvider;

  private IntegrityDialogManager_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IntegrityDialogManager get() {
    // The provider is asked again on every call, so dialog managers share one tracker only if that
    // provider returns the same instance.
    return newInstance((AnalyticsTracker) analyticsProvider.get());
  }

  public static IntegrityDialogManager_Factory create(
      Provider analyticsProvider) {
    return new IntegrityDialogManager_Factory(analyticsProvider);
  }

  public static IntegrityDialogManager newInstance(AnalyticsTracker analytics) {
    return new IntegrityDialogManager(analytics);
  }
}

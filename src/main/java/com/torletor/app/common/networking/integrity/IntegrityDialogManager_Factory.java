package com.torletor.app.common.networking.integrity;

import analytics.AnalyticsTracker;

import app.integrity.IntegrityDialogManager;

import oe.d_2;

/**
 * Every get() asks the analytics supplier again and wraps the result in a new
 * IntegrityDialogManager.
 */
public final class IntegrityDialogManager_Factory implements d_2 {
  private final d_2 analyticsProvider;

  private IntegrityDialogManager_Factory(d_2 analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public IntegrityDialogManager get() {
    return newInstance((AnalyticsTracker) analyticsProvider.get());
  }

  public static IntegrityDialogManager_Factory create(
      d_2 analyticsProvider) {
    return new IntegrityDialogManager_Factory(analyticsProvider);
  }

  public static IntegrityDialogManager newInstance(AnalyticsTracker analytics) {
    return new IntegrityDialogManager(analytics);
  }
}

/*
 * Produces AttributionObserver objects despite the factory's name, each wrapping an
 * AdjustAttributionTracker. create() stores the tracker provider, and every get() asks it for a
 * tracker and passes that straight to newInstance(), which builds a new observer. The factory
 * itself keeps no observer between calls.
 */
package com.torletor.app.common.util;

import app.contact.AttributionObserver;

import javax.inject.Provider;

import attribution.AdjustAttributionTracker;

public final class AppLifecycleObserver_Factory implements Provider<AttributionObserver> {
  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  private AppLifecycleObserver_Factory(
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public AttributionObserver get() {
    return newInstance(adjustAttributionTrackerProvider.get());
  }

  public static AppLifecycleObserver_Factory create(
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new AppLifecycleObserver_Factory(adjustAttributionTrackerProvider);
  }

  public static AttributionObserver newInstance(AdjustAttributionTracker adjustAttributionTracker) {
    return new AttributionObserver(adjustAttributionTracker);
  }
}

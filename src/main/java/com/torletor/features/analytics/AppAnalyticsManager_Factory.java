/*
 * Produces AppAnalyticsManager instances that wrap an AnalyticsTracker. The factory implements the
 * typed javax.inject.Provider, so it can be passed wherever a Provider<AppAnalyticsManager> is
 * expected. Each get resolves the tracker provider and builds a new manager through newInstance.
 */
package com.torletor.features.analytics;

import analytics.AppAnalyticsManager;
import analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class AppAnalyticsManager_Factory implements Provider<AppAnalyticsManager> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  @Override
  public AppAnalyticsManager get() {
    return newInstance(analyticsProvider.get());
  }

  private AppAnalyticsManager_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static AppAnalyticsManager_Factory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AppAnalyticsManager_Factory(analyticsProvider);
  }

  public static AppAnalyticsManager newInstance(AnalyticsTracker analytics) {
    return new AppAnalyticsManager(analytics);
  }
}

package com.torletor.core.data.session;

import app.session.SessionManager;

import app.support2.CrashReporter;

import gg.z_2;

import oe.d_2;

import analytics.AnalyticsTracker;

/**
 * Each get() reads all three providers and builds a new SessionManager from their results.
 */
public final class SessionManager_Factory implements d_2 {
  private final d_2 crashReporterProvider;

  private final d_2 analyticsProvider;

  private final d_2 externalScopeProvider;

  private SessionManager_Factory(d_2 crashReporterProvider,
      d_2 analyticsProvider,
      d_2 externalScopeProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SessionManager get() {
    // The casts follow constructor order: crash reporter, analytics, then scope. Providers passed
    // to create() in another order fail here with ClassCastException.
    return newInstance((CrashReporter) crashReporterProvider.get(), (AnalyticsTracker) analyticsProvider.get(),
        (z_2) externalScopeProvider.get());
  }

  public static SessionManager_Factory create(d_2 crashReporterProvider,
      d_2 analyticsProvider,
      d_2 externalScopeProvider) {
    return new SessionManager_Factory(crashReporterProvider, analyticsProvider, externalScopeProvider);
  }

  public static SessionManager newInstance(CrashReporter crashReporter,
      AnalyticsTracker analytics, z_2 externalScope) {
    return new SessionManager(crashReporter, analytics, externalScope);
  }
}

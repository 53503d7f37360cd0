/*
 * Builds SessionManager objects from three dependencies, each fetched through its own Provider: a
 * CrashReporter, an AnalyticsTracker and a kotlinx CoroutineScope. create() stores the providers
 * in a new factory. get() pulls one value from each, in the order crash reporter, analytics,
 * scope, and forwards them to newInstance(), which passes them to the constructor in that same
 * order.
 */
package com.torletor.core.data.session;

import app.session.SessionManager;

import app.support2.CrashReporter;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.AnalyticsTracker;

public final class SessionManager_Factory implements Factory {
  private final Provider crashReporterProvider;

  private final Provider analyticsProvider;

  private final Provider externalScopeProvider;

  private SessionManager_Factory(Provider crashReporterProvider,
      Provider analyticsProvider,
      Provider externalScopeProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SessionManager get() {
    // Every provider is queried on every get(). If a provider builds fresh objects, each
    // SessionManager gets its own instance of that dependency. Each cast throws if its provider is
    // wired to the wrong type.
    return newInstance((CrashReporter) crashReporterProvider.get(), (AnalyticsTracker) analyticsProvider.get(),
        (CoroutineScope) externalScopeProvider.get());
  }

  public static SessionManager_Factory create(Provider crashReporterProvider,
      Provider analyticsProvider,
      Provider externalScopeProvider) {
    return new SessionManager_Factory(crashReporterProvider, analyticsProvider, externalScopeProvider);
  }

  public static SessionManager newInstance(CrashReporter crashReporter,
      AnalyticsTracker analytics, CoroutineScope externalScope) {
    return new SessionManager(crashReporter, analytics, externalScope);
  }
}

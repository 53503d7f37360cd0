/*
 * Supplies SessionManager objects that need Firebase Analytics, Firebase Crashlytics, an
 * AnalyticsTracker and an ApplicationScope. create() stores one provider for each, and get() reads
 * all four and passes them to newInstance, which calls the four-argument constructor. The factory
 * keeps no SessionManager of its own.
 */
package com.torletor.app.data;

import analytics.AnalyticsTracker;

import appdata.SessionManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import di.Provider;

import scope.ApplicationScope;

public final class SessionManager_Factory implements Provider<SessionManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the ApplicationScope that SessionManager receives as its last constructor argument,
   * named externalScope there.
   */
  private final Provider<ApplicationScope> externalScopeProvider;

  private SessionManager_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ApplicationScope> externalScopeProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SessionManager get() {
    // Providers are read left to right in constructor order, and each one is asked again on every
    // call, so any sharing of these objects depends on the providers passed to create().
    return newInstance(firebaseAnalyticsProvider.get(), crashlyticsProvider.get(), analyticsProvider.get(), externalScopeProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<ApplicationScope> externalScopeProvider) {
    return new SessionManager_Factory(firebaseAnalyticsProvider, crashlyticsProvider, analyticsProvider, externalScopeProvider);
  }

  public static SessionManager newInstance(FirebaseAnalytics firebaseAnalytics,
      FirebaseCrashlytics crashlytics, AnalyticsTracker analytics,
      ApplicationScope externalScope) {
    return new SessionManager(firebaseAnalytics, crashlytics, analytics, externalScope);
  }
}

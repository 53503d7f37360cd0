/*
 * Injection factory for the attribution tracker. create wraps four dependency providers, and each
 * get asks all four for a value in order and passes them to newInstance, which builds a new
 * tracker. newInstance can also be called directly with ready objects, without going through the
 * providers.
 */
package com.torletor.features.analytics.attribution;

import analytics.AnalyticsTracker;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import attribution.AdjustAttributionTracker;

import javax.inject.Provider;

import onboarding.ShouldOnBoardManager;

public final class AdjustAttributionTracker_Factory implements Provider<AdjustAttributionTracker> {
  /**
   * Each provider field is raw-typed, so its result is checked only by the casts in get.
   */
  private final Provider analyticsProvider;

  private final Provider preferencesProvider;

  private final Provider sessionManagerProvider;

  private final Provider shouldOnBoardManagerProvider;

  private AdjustAttributionTracker_Factory(Provider analyticsProvider,
      Provider preferencesProvider,
      Provider sessionManagerProvider,
      Provider shouldOnBoardManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.shouldOnBoardManagerProvider = shouldOnBoardManagerProvider;
  }

  @Override
  public AdjustAttributionTracker get() {
    // The providers are queried in the order analytics, preferences, session, then onboarding. If
    // one throws, the later ones are not called and no tracker is built.
    return newInstance((AnalyticsTracker) analyticsProvider.get(), (PreferencesManager) preferencesProvider.get(), (SessionManager) sessionManagerProvider.get(), (ShouldOnBoardManager) shouldOnBoardManagerProvider.get());
  }

  public static AdjustAttributionTracker_Factory create(
      Provider analyticsProvider,
      Provider preferencesProvider,
      Provider sessionManagerProvider,
      Provider shouldOnBoardManagerProvider) {
    return new AdjustAttributionTracker_Factory(analyticsProvider, preferencesProvider, sessionManagerProvider, shouldOnBoardManagerProvider);
  }

  public static AdjustAttributionTracker newInstance(AnalyticsTracker analytics,
      PreferencesManager preferences, SessionManager sessionManager,
      ShouldOnBoardManager shouldOnBoardManager) {
    return new AdjustAttributionTracker(analytics, preferences, sessionManager, shouldOnBoardManager);
  }
}

/*
 * Implements Dagger's Factory to produce IntegrityReporter objects from a context, an analytics
 * tracker, an integrity dialog manager and an environment flavor string. create() captures the
 * four providers in a new factory. On each get() they are resolved left to right, context first
 * and the flavor string last, and the values go to newInstance(). newInstance() builds the
 * reporter directly from those four values.
 */
package com.torletor.app.common.networking.integrity;

import app.integrity.IntegrityReporter;

import app.integrity.IntegrityDialogManager;

import analytics.AnalyticsTracker;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultIntegrityVerdictHandler_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider analyticsProvider;

  private final Provider integrityDialogManagerProvider;

  /**
   * Unlike the other three, this provider must yield a plain String; it becomes the reporter's
   * last constructor argument.
   */
  private final Provider envFlavorProvider;

  private DefaultIntegrityVerdictHandler_Factory(Provider contextProvider,
      Provider analyticsProvider,
      Provider integrityDialogManagerProvider,
      Provider envFlavorProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.integrityDialogManagerProvider = integrityDialogManagerProvider;
    this.envFlavorProvider = envFlavorProvider;
  }

  @Override
  public IntegrityReporter get() {
    // Each call builds a new IntegrityReporter; a flavor provider that yields anything other than
    // a String fails on its cast.
    return newInstance((Context) contextProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (IntegrityDialogManager) integrityDialogManagerProvider.get(), (String) envFlavorProvider.get());
  }

  public static DefaultIntegrityVerdictHandler_Factory create(
      Provider contextProvider, Provider analyticsProvider,
      Provider integrityDialogManagerProvider,
      Provider envFlavorProvider) {
    return new DefaultIntegrityVerdictHandler_Factory(contextProvider, analyticsProvider, integrityDialogManagerProvider, envFlavorProvider);
  }

  public static IntegrityReporter newInstance(Context context, AnalyticsTracker analytics,
      IntegrityDialogManager integrityDialogManager, String envFlavor) {
    return new IntegrityReporter(context, analytics, integrityDialogManager, envFlavor);
  }
}

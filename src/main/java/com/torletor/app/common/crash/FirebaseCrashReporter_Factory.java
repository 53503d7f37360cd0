/*
 * Supplies CrashlyticsLogger objects by wrapping the FirebaseCrashlytics instance taken from the
 * stored provider. get delegates to newInstance, which passes that instance to the logger's
 * constructor.
 */
package com.torletor.app.common.crash;

import crashlytics.CrashlyticsLogger;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

public final class FirebaseCrashReporter_Factory implements Provider<CrashlyticsLogger> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private FirebaseCrashReporter_Factory(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashlyticsLogger get() {
    // A new logger is built per call; several loggers can share one Crashlytics object if the
    // provider returns the same one.
    return newInstance(crashlyticsProvider.get());
  }

  public static FirebaseCrashReporter_Factory create(
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new FirebaseCrashReporter_Factory(crashlyticsProvider);
  }

  public static CrashlyticsLogger newInstance(FirebaseCrashlytics crashlytics) {
    return new CrashlyticsLogger(crashlytics);
  }
}

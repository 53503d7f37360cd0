/*
 * Supplies the CrashReporter that AppModule builds around a CrashlyticsLogger; if the module
 * returns null, injection fails with NullPointerException rather than leaving a null reporter.
 */
package com.torletor.app.common.di;

import dagger.internal.Preconditions;
import crashlytics.CrashlyticsLogger;
import app.support2.CrashReporter;
import javax.inject.Provider;

public abstract class CrashReporterFactory implements Provider {
  public static CrashReporter provideCrashReporter(CrashlyticsLogger crashlyticsLogger) {
    CrashReporter result = AppModule.INSTANCE.provideCrashReporter(crashlyticsLogger);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}

package com.torletor.app.common.di;

import checks.DarkIconHolder;
import crashlytics.CrashlyticsLogger;
import app.support2.CrashReporter;
import providers.InstanceProvider;

/**
 * Wraps the given CrashlyticsLogger through AppModule. The result is verified before return.
 */
public abstract class CrashReporterFactory implements InstanceProvider {
  public static CrashReporter provideCrashReporter(CrashlyticsLogger crashlyticsLogger) {
    CrashReporter result = AppModule.INSTANCE.provideCrashReporter(crashlyticsLogger);
    DarkIconHolder.verify(result);
    return result;
  }
}

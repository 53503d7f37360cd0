package com.torletor.features.deeplinks;

import app.link.UriPermissionHelper;

import app.support2.CrashReporter;

import inject.Provider;

public final class UriPermissionHelper_Factory implements Provider {
  private final Provider crashReporterProvider;

  private UriPermissionHelper_Factory(Provider crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Each call fetches the crash reporter anew and builds a new helper. A provider of another type
   * throws at the cast.
   */
  @Override
  public UriPermissionHelper get() {
    return newInstance((CrashReporter) crashReporterProvider.get());
  }

  /**
   * The only way to obtain this factory, since its constructor is private.
   */
  public static UriPermissionHelper_Factory create(Provider crashReporterProvider) {
    return new UriPermissionHelper_Factory(crashReporterProvider);
  }

  public static UriPermissionHelper newInstance(CrashReporter crashReporter) {
    return new UriPermissionHelper(crashReporter);
  }
}

/*
 * A Dagger Factory whose get builds a new ShareErrorHandler from the CrashReporter the wrapped
 * provider returns. create is the only way to obtain a factory instance, and newInstance builds a
 * handler directly from a reporter.
 */
package com.torletor.features.deeplinks;

import app.link.ShareErrorHandler;

import app.support2.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UriPermissionHelper_Factory implements Factory<ShareErrorHandler> {
  private final Provider crashReporterProvider;

  private UriPermissionHelper_Factory(Provider crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ShareErrorHandler get() {
    return newInstance((CrashReporter) crashReporterProvider.get());
  }

  public static UriPermissionHelper_Factory create(Provider crashReporterProvider) {
    return new UriPermissionHelper_Factory(crashReporterProvider);
  }

  public static ShareErrorHandler newInstance(CrashReporter crashReporter) {
    return new ShareErrorHandler(crashReporter);
  }
}

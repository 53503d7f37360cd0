/*
 * Provides ReportTargetHolder objects that need no dependencies. create() returns one shared
 * factory, yet get() builds a new holder on each call.
 */
package com.torletor.app.data.repository;

import app.data.repository.ReportTargetHolder;

import javax.inject.Provider;

public final class DataToReportRepository_Factory implements Provider<ReportTargetHolder> {
  @Override
  public ReportTargetHolder get() {
    return newInstance();
  }

  public static DataToReportRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportTargetHolder newInstance() {
    return new ReportTargetHolder();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first call to
   * create().
   */
  public abstract static class InstanceHolder {
    static final DataToReportRepository_Factory INSTANCE = new DataToReportRepository_Factory();
  }
}

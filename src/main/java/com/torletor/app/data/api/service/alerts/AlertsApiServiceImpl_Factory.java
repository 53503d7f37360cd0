/*
 * Builds AlertsApiServiceImpl objects around an AlertsApi for the dependency graph; create wraps
 * the provider and newInstance does the construction, with get() joining the two.
 */
package com.torletor.app.data.api.service.alerts;

import app.alerts.service.AlertsApiServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new AlertsApiServiceImpl on each get(), resolving the AlertsApi provider every time.
 */
public final class AlertsApiServiceImpl_Factory implements Factory<AlertsApiServiceImpl> {
  private final Provider<AlertsApi> alertsApiProvider;

  @Override
  public AlertsApiServiceImpl get() {
    return newInstance(alertsApiProvider.get());
  }

  private AlertsApiServiceImpl_Factory(Provider<AlertsApi> alertsApiProvider) {
    this.alertsApiProvider = alertsApiProvider;
  }

  public static AlertsApiServiceImpl_Factory create(Provider<AlertsApi> alertsApiProvider) {
    return new AlertsApiServiceImpl_Factory(alertsApiProvider);
  }

  /**
   * Also usable without providers: passing an AlertsApi here yields the same kind of service that
   * get() returns.
   */
  public static AlertsApiServiceImpl newInstance(AlertsApi alertsApi) {
    return new AlertsApiServiceImpl(alertsApi);
  }
}

package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.ClearAlerts;

import di.InstanceProvider;

/**
 * get() returns a ClearAlerts built on AlertsRepository. FetchAlerts_Factory and
 * AlertsViewModelInteractors_Factory take this type.
 */
public final class GetAlertsBadgeCount_Factory implements InstanceProvider<ClearAlerts> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private GetAlertsBadgeCount_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public ClearAlerts get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetAlertsBadgeCount_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new GetAlertsBadgeCount_Factory(alertsRepositoryProvider);
  }

  public static ClearAlerts newInstance(AlertsRepository alertsRepository) {
    return new ClearAlerts(alertsRepository);
  }
}

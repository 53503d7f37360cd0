package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.GetAlertFilters;

import di.InstanceProvider;

/**
 * Supplies GetAlertFilters over AlertsRepository. The same type is injected into both
 * AlertFilterActions and AlertsUseCases.
 */
public final class GetAlertFilters_Factory implements InstanceProvider<GetAlertFilters> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private GetAlertFilters_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public GetAlertFilters get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetAlertFilters_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new GetAlertFilters_Factory(alertsRepositoryProvider);
  }

  public static GetAlertFilters newInstance(AlertsRepository alertsRepository) {
    return new GetAlertFilters(alertsRepository);
  }
}

package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.GetAlertCategories;

import di.InstanceProvider;

/**
 * Supplies GetAlertCategories over AlertsRepository. Each get() makes a new use case that shares
 * whatever repository the provider returns.
 */
public final class GetAlertCategories_Factory implements InstanceProvider<GetAlertCategories> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private GetAlertCategories_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public GetAlertCategories get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetAlertCategories_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new GetAlertCategories_Factory(alertsRepositoryProvider);
  }

  public static GetAlertCategories newInstance(AlertsRepository alertsRepository) {
    return new GetAlertCategories(alertsRepository);
  }
}

/*
 * Builds ClearAlerts use cases over an AlertsRepository; ClearAlerts is an input to both
 * FetchAlerts and AlertsUseCases. Each get() resolves the repository provider and constructs a new
 * ClearAlerts through newInstance(), which can also be called directly with a repository.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.ClearAlerts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertsBadgeCount_Factory implements Factory<ClearAlerts> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private GetAlertsBadgeCount_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public ClearAlerts get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetAlertsBadgeCount_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new GetAlertsBadgeCount_Factory(alertsRepositoryProvider);
  }

  public static ClearAlerts newInstance(AlertsRepository alertsRepository) {
    return new ClearAlerts(alertsRepository);
  }
}

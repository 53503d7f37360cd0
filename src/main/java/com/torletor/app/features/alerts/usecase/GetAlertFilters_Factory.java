/*
 * Produces GetAlertFilters use cases over an AlertsRepository, a type that both AlertFilterActions
 * and AlertsUseCases take as a dependency. get() calls the repository provider each time and
 * constructs a new GetAlertFilters via newInstance(), so the two consumers share one only if the
 * binding is scoped.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.GetAlertFilters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertFilters_Factory implements Factory<GetAlertFilters> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private GetAlertFilters_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public GetAlertFilters get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetAlertFilters_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new GetAlertFilters_Factory(alertsRepositoryProvider);
  }

  public static GetAlertFilters newInstance(AlertsRepository alertsRepository) {
    return new GetAlertFilters(alertsRepository);
  }
}

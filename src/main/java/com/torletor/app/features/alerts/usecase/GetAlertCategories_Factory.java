/*
 * Produces GetAlertCategories use cases over an AlertsRepository. create() stores the repository
 * provider, and each get() calls it once. Each get() then constructs a new GetAlertCategories
 * through newInstance(). AlertFilterActions takes this type as its first dependency.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.GetAlertCategories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAlertCategories_Factory implements Factory<GetAlertCategories> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private GetAlertCategories_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public GetAlertCategories get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetAlertCategories_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new GetAlertCategories_Factory(alertsRepositoryProvider);
  }

  public static GetAlertCategories newInstance(AlertsRepository alertsRepository) {
    return new GetAlertCategories(alertsRepository);
  }
}

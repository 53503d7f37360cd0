package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.SaveAlertCategories;

import di.InstanceProvider;

/**
 * Supplies SaveAlertCategories over AlertsRepository for AlertFilterActions. Each get() gives a
 * new use case, while the repository comes from its own provider.
 */
public final class SaveAlertCategories_Factory implements InstanceProvider<SaveAlertCategories> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private SaveAlertCategories_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public SaveAlertCategories get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SaveAlertCategories_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new SaveAlertCategories_Factory(alertsRepositoryProvider);
  }

  public static SaveAlertCategories newInstance(AlertsRepository alertsRepository) {
    return new SaveAlertCategories(alertsRepository);
  }
}

/*
 * Builds SaveAlertCategories use cases over an AlertsRepository; AlertFilterActions takes this
 * type as its second dependency. The provider is not called at create() time, only inside get(),
 * which then constructs a new SaveAlertCategories via newInstance(). A null provider would
 * therefore fail only at that point.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.SaveAlertCategories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAlertCategories_Factory implements Factory<SaveAlertCategories> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private SaveAlertCategories_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public SaveAlertCategories get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SaveAlertCategories_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new SaveAlertCategories_Factory(alertsRepositoryProvider);
  }

  public static SaveAlertCategories newInstance(AlertsRepository alertsRepository) {
    return new SaveAlertCategories(alertsRepository);
  }
}

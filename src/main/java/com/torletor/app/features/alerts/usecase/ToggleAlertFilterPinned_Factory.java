/*
 * Supplies UpdateAlertItem objects to Dagger from an AlertsRepository provider: create builds the
 * factory, and get gets a repository from the provider on each call and constructs a new object
 * through newInstance.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.UpdateAlertItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToggleAlertFilterPinned_Factory implements Factory<UpdateAlertItem> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private ToggleAlertFilterPinned_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateAlertItem get() {
    // No object is cached here; two get calls give two objects.
    return newInstance(alertsRepositoryProvider.get());
  }

  public static ToggleAlertFilterPinned_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new ToggleAlertFilterPinned_Factory(alertsRepositoryProvider);
  }

  public static UpdateAlertItem newInstance(AlertsRepository alertsRepository) {
    return new UpdateAlertItem(alertsRepository);
  }
}

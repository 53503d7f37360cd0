/*
 * Builds DismissAlert use cases over an AlertsRepository; AlertsUseCases receives DismissAlert as
 * its eighth constructor argument. Each get() asks the provider for the repository and constructs
 * a new DismissAlert through newInstance(). The factory itself is obtained only through create().
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.DismissAlert;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveAlertMetadata_Factory implements Factory<DismissAlert> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private RemoveAlertMetadata_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public DismissAlert get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static RemoveAlertMetadata_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new RemoveAlertMetadata_Factory(alertsRepositoryProvider);
  }

  public static DismissAlert newInstance(AlertsRepository alertsRepository) {
    return new DismissAlert(alertsRepository);
  }
}

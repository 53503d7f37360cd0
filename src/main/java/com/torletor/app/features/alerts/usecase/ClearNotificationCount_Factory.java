/*
 * Builds an AlertsRepositoryHolder around a single AlertsRepository. get() asks the provider for
 * the repository on every call and wraps it through newInstance(). Each call therefore returns a
 * new holder, while the repository inside is shared only if the provider returns a shared one.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.AlertsRepositoryHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearNotificationCount_Factory implements Factory<AlertsRepositoryHolder> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private ClearNotificationCount_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public AlertsRepositoryHolder get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static ClearNotificationCount_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new ClearNotificationCount_Factory(alertsRepositoryProvider);
  }

  public static AlertsRepositoryHolder newInstance(AlertsRepository alertsRepository) {
    return new AlertsRepositoryHolder(alertsRepository);
  }
}

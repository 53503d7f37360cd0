/*
 * Builds DeleteAlert use cases from an AlertsRepository provider. Each get() resolves the
 * repository again and constructs a new DeleteAlert. newInstance() offers the same construction
 * for a repository already in hand, and create() is the only way to obtain the factory.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.DeleteAlert;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAlert_Factory implements Factory<DeleteAlert> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private DeleteAlert_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public DeleteAlert get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static DeleteAlert_Factory create(Provider<AlertsRepository> alertsRepositoryProvider) {
    return new DeleteAlert_Factory(alertsRepositoryProvider);
  }

  public static DeleteAlert newInstance(AlertsRepository alertsRepository) {
    return new DeleteAlert(alertsRepository);
  }
}

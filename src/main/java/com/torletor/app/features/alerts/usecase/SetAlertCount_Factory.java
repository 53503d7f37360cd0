/*
 * Builds UpdateAlertCategoryCount use cases over an AlertsRepository, the type AlertsUseCases
 * receives as its ninth argument. Each get() resolves the repository provider and constructs a new
 * UpdateAlertCategoryCount via newInstance(). Calling newInstance() directly skips the provider
 * and uses a repository already in hand.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.UpdateAlertCategoryCount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetAlertCount_Factory implements Factory<UpdateAlertCategoryCount> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private SetAlertCount_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateAlertCategoryCount get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SetAlertCount_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new SetAlertCount_Factory(alertsRepositoryProvider);
  }

  public static UpdateAlertCategoryCount newInstance(AlertsRepository alertsRepository) {
    return new UpdateAlertCategoryCount(alertsRepository);
  }
}

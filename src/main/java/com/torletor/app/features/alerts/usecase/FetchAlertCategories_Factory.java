/*
 * Builds FetchAlertCategories use cases from an AlertsRepository provider. The provider is
 * resolved inside get() rather than at create(), so the repository is not requested until a use
 * case is needed. Every get() returns a new FetchAlertCategories, and newInstance() is the common
 * construction path.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.FetchAlertCategories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAlertCategories_Factory implements Factory<FetchAlertCategories> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private FetchAlertCategories_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public FetchAlertCategories get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static FetchAlertCategories_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new FetchAlertCategories_Factory(alertsRepositoryProvider);
  }

  public static FetchAlertCategories newInstance(AlertsRepository alertsRepository) {
    return new FetchAlertCategories(alertsRepository);
  }
}

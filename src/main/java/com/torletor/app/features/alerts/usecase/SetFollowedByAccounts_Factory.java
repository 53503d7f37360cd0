/*
 * Builds UpdateAlertAccounts objects for Dagger: the factory keeps one AlertsRepository provider,
 * and get reads it once per call and hands the repository to newInstance, which calls the
 * constructor.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.UpdateAlertAccounts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetFollowedByAccounts_Factory implements Factory<UpdateAlertAccounts> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private SetFollowedByAccounts_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateAlertAccounts get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SetFollowedByAccounts_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new SetFollowedByAccounts_Factory(alertsRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the object without a factory or
   * provider; get uses this same path.
   */
  public static UpdateAlertAccounts newInstance(AlertsRepository alertsRepository) {
    return new UpdateAlertAccounts(alertsRepository);
  }
}

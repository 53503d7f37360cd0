package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.UpdateAlertAccounts;

import oe.d_2;

/**
 * Each get() builds a new UpdateAlertAccounts, despite the factory's SetFollowedBy name, around a
 * repository fetched again from the stored source.
 */
public final class SetFollowedByAccounts_Factory implements d_2<UpdateAlertAccounts> {
  private final d_2<AlertsRepository> alertsRepositoryProvider;

  private SetFollowedByAccounts_Factory(d_2<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateAlertAccounts get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SetFollowedByAccounts_Factory create(
      d_2<AlertsRepository> alertsRepositoryProvider) {
    return new SetFollowedByAccounts_Factory(alertsRepositoryProvider);
  }

  /**
   * Skips the stored source so a caller can pass its own repository.
   */
  public static UpdateAlertAccounts newInstance(AlertsRepository alertsRepository) {
    return new UpdateAlertAccounts(alertsRepository);
  }
}

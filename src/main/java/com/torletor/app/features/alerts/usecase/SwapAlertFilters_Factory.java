package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.ReorderAlerts;

import oe.d_2;

/**
 * Each get() builds a new ReorderAlerts, despite the factory's Swap name, around a repository
 * fetched again from the stored source.
 */
public final class SwapAlertFilters_Factory implements d_2<ReorderAlerts> {
  private final d_2<AlertsRepository> alertsRepositoryProvider;

  private SwapAlertFilters_Factory(d_2<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public ReorderAlerts get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SwapAlertFilters_Factory create(
      d_2<AlertsRepository> alertsRepositoryProvider) {
    return new SwapAlertFilters_Factory(alertsRepositoryProvider);
  }

  /**
   * Skips the stored source so a caller can pass its own repository.
   */
  public static ReorderAlerts newInstance(AlertsRepository alertsRepository) {
    return new ReorderAlerts(alertsRepository);
  }
}

/*
 * Makes ReorderAlerts objects for Dagger: create stores an AlertsRepository provider in a new
 * factory, and every get call fetches a repository from it and constructs a fresh ReorderAlerts
 * through newInstance.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.ReorderAlerts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapAlertFilters_Factory implements Factory<ReorderAlerts> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  /**
   * Private, so create is the only way to obtain this factory.
   */
  private SwapAlertFilters_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public ReorderAlerts get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SwapAlertFilters_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new SwapAlertFilters_Factory(alertsRepositoryProvider);
  }

  public static ReorderAlerts newInstance(AlertsRepository alertsRepository) {
    return new ReorderAlerts(alertsRepository);
  }
}

package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.DismissAlert;

import di.InstanceProvider;

/**
 * get() returns a DismissAlert over AlertsRepository. It fills the removeAlertMetadata slot of
 * AlertsUseCases.
 */
public final class RemoveAlertMetadata_Factory implements InstanceProvider<DismissAlert> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private RemoveAlertMetadata_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public DismissAlert get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static RemoveAlertMetadata_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new RemoveAlertMetadata_Factory(alertsRepositoryProvider);
  }

  public static DismissAlert newInstance(AlertsRepository alertsRepository) {
    return new DismissAlert(alertsRepository);
  }
}

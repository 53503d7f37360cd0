package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.UpdateAlertCategoryCount;

import di.InstanceProvider;

/**
 * get() returns an UpdateAlertCategoryCount over AlertsRepository. It fills the setAlertCount slot
 * of AlertsUseCases.
 */
public final class SetAlertCount_Factory implements InstanceProvider<UpdateAlertCategoryCount> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private SetAlertCount_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public UpdateAlertCategoryCount get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static SetAlertCount_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new SetAlertCount_Factory(alertsRepositoryProvider);
  }

  public static UpdateAlertCategoryCount newInstance(AlertsRepository alertsRepository) {
    return new UpdateAlertCategoryCount(alertsRepository);
  }
}

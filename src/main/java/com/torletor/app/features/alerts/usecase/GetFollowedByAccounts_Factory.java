package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.AlertCategoriesSource;

import di.InstanceProvider;

/**
 * get() returns an AlertCategoriesSource over AlertsRepository.
 * AlertsFollowedByViewModelInteractors_Factory takes this type as its first dependency.
 */
public final class GetFollowedByAccounts_Factory implements InstanceProvider<AlertCategoriesSource> {
  private final InstanceProvider<AlertsRepository> alertsRepositoryProvider;

  private GetFollowedByAccounts_Factory(InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public AlertCategoriesSource get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetFollowedByAccounts_Factory create(
      InstanceProvider<AlertsRepository> alertsRepositoryProvider) {
    return new GetFollowedByAccounts_Factory(alertsRepositoryProvider);
  }

  public static AlertCategoriesSource newInstance(AlertsRepository alertsRepository) {
    return new AlertCategoriesSource(alertsRepository);
  }
}

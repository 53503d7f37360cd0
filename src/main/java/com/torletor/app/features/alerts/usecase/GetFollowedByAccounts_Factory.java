/*
 * Builds an AlertCategoriesSource around an AlertsRepository; AlertCategoriesSource is the first
 * dependency of FollowActions. The repository provider is kept from create() and called on every
 * get(). Each get() constructs a new AlertCategoriesSource via newInstance(), which direct callers
 * may also use.
 */
package com.torletor.app.features.alerts.usecase;

import app.alerts.repository.AlertsRepository;

import alerts.usecase.AlertCategoriesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFollowedByAccounts_Factory implements Factory<AlertCategoriesSource> {
  private final Provider<AlertsRepository> alertsRepositoryProvider;

  private GetFollowedByAccounts_Factory(Provider<AlertsRepository> alertsRepositoryProvider) {
    this.alertsRepositoryProvider = alertsRepositoryProvider;
  }

  @Override
  public AlertCategoriesSource get() {
    return newInstance(alertsRepositoryProvider.get());
  }

  public static GetFollowedByAccounts_Factory create(
      Provider<AlertsRepository> alertsRepositoryProvider) {
    return new GetFollowedByAccounts_Factory(alertsRepositoryProvider);
  }

  public static AlertCategoriesSource newInstance(AlertsRepository alertsRepository) {
    return new AlertCategoriesSource(alertsRepository);
  }
}

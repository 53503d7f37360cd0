package com.torletor.app.features.alerts.usecase;

import alerts.usecase.FetchAlertCategories;

import alerts.usecase.FetchAlerts;

import alerts.usecase.FetchCategoriesAndAlerts;

import di.InstanceProvider;

/**
 * Builds FetchCategoriesAndAlerts from its two fetch use cases. Both providers are resolved on
 * every get(), categories first and then alerts.
 */
public final class FetchAlertCategoriesAndAlerts_Factory implements InstanceProvider<FetchCategoriesAndAlerts> {
  private final InstanceProvider<FetchAlertCategories> fetchAlertCategoriesProvider;

  private final InstanceProvider<FetchAlerts> fetchAlertsProvider;

  private FetchAlertCategoriesAndAlerts_Factory(
      InstanceProvider<FetchAlertCategories> fetchAlertCategoriesProvider,
      InstanceProvider<FetchAlerts> fetchAlertsProvider) {
    this.fetchAlertCategoriesProvider = fetchAlertCategoriesProvider;
    this.fetchAlertsProvider = fetchAlertsProvider;
  }

  @Override
  public FetchCategoriesAndAlerts get() {
    return newInstance(fetchAlertCategoriesProvider.get(), fetchAlertsProvider.get());
  }

  public static FetchAlertCategoriesAndAlerts_Factory create(
      InstanceProvider<FetchAlertCategories> fetchAlertCategoriesProvider,
      InstanceProvider<FetchAlerts> fetchAlertsProvider) {
    return new FetchAlertCategoriesAndAlerts_Factory(fetchAlertCategoriesProvider, fetchAlertsProvider);
  }

  /**
   * Argument order follows the constructor. The two types differ, so swapping them does not
   * compile.
   */
  public static FetchCategoriesAndAlerts newInstance(FetchAlertCategories fetchAlertCategories,
      FetchAlerts fetchAlerts) {
    return new FetchCategoriesAndAlerts(fetchAlertCategories, fetchAlerts);
  }
}

/*
 * Builds RefreshAlerts from a FetchAlerts and a FetchAlertCategories use case, the same pair that
 * FetchAlertCategoriesAndAlerts combines. create() stores the two providers, and get() constructs
 * a new RefreshAlerts on every call through newInstance().
 */
package com.torletor.app.features.alerts.usecase;

import alerts.usecase.FetchAlertCategories;

import alerts.usecase.FetchAlerts;

import alerts.usecase.RefreshAlerts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshAlertsScreen_Factory implements Factory<RefreshAlerts> {
  private final Provider<FetchAlerts> fetchAlertsProvider;

  private final Provider<FetchAlertCategories> fetchAlertCategoriesProvider;

  private RefreshAlertsScreen_Factory(Provider<FetchAlerts> fetchAlertsProvider,
      Provider<FetchAlertCategories> fetchAlertCategoriesProvider) {
    this.fetchAlertsProvider = fetchAlertsProvider;
    this.fetchAlertCategoriesProvider = fetchAlertCategoriesProvider;
  }

  @Override
  public RefreshAlerts get() {
    // Alerts are resolved before categories here, the reverse of
    // FetchAlertCategoriesAndAlerts_Factory. The order matters only if the providers have side
    // effects or can throw.
    return newInstance(fetchAlertsProvider.get(), fetchAlertCategoriesProvider.get());
  }

  public static RefreshAlertsScreen_Factory create(Provider<FetchAlerts> fetchAlertsProvider,
      Provider<FetchAlertCategories> fetchAlertCategoriesProvider) {
    return new RefreshAlertsScreen_Factory(fetchAlertsProvider, fetchAlertCategoriesProvider);
  }

  public static RefreshAlerts newInstance(FetchAlerts fetchAlerts,
      FetchAlertCategories fetchAlertCategories) {
    return new RefreshAlerts(fetchAlerts, fetchAlertCategories);
  }
}

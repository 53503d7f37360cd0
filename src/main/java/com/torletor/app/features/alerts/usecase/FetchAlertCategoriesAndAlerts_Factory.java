/*
 * Combines two use cases into a FetchAlertCategoriesAndAlerts, each of them the product of a
 * sibling factory that asks for AlertsRepository. create() stores the providers, and newInstance()
 * performs the construction both for get() and for direct callers.
 */
package com.torletor.app.features.alerts.usecase;

import alerts.usecase.FetchAlertCategories;

import alerts.usecase.FetchAlerts;

import alerts.usecase.FetchAlertCategoriesAndAlerts;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FetchAlertCategoriesAndAlerts from its two fetch use cases. Both providers are resolved on
 * every get(), categories first and then alerts.
 */
public final class FetchAlertCategoriesAndAlerts_Factory implements Factory<FetchAlertCategoriesAndAlerts> {
  private final Provider<FetchAlertCategories> fetchAlertCategoriesProvider;

  /**
   * With unscoped sibling factories, this FetchAlerts pulls in its own six inputs. One get() here
   * then leads to 1 + 6 = 7 provider calls one level down: the categories repository plus the
   * FetchAlerts dependencies.
   */
  private final Provider<FetchAlerts> fetchAlertsProvider;

  private FetchAlertCategoriesAndAlerts_Factory(
      Provider<FetchAlertCategories> fetchAlertCategoriesProvider,
      Provider<FetchAlerts> fetchAlertsProvider) {
    this.fetchAlertCategoriesProvider = fetchAlertCategoriesProvider;
    this.fetchAlertsProvider = fetchAlertsProvider;
  }

  @Override
  public FetchAlertCategoriesAndAlerts get() {
    return newInstance(fetchAlertCategoriesProvider.get(), fetchAlertsProvider.get());
  }

  public static FetchAlertCategoriesAndAlerts_Factory create(
      Provider<FetchAlertCategories> fetchAlertCategoriesProvider,
      Provider<FetchAlerts> fetchAlertsProvider) {
    return new FetchAlertCategoriesAndAlerts_Factory(fetchAlertCategoriesProvider, fetchAlertsProvider);
  }

  public static FetchAlertCategoriesAndAlerts newInstance(FetchAlertCategories fetchAlertCategories,
      FetchAlerts fetchAlerts) {
    return new FetchAlertCategoriesAndAlerts(fetchAlertCategories, fetchAlerts);
  }
}

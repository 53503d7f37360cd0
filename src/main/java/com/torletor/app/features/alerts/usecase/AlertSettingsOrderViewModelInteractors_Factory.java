/*
 * Builds an AlertFilterActions from five use cases: GetAlertCategories, SaveAlertCategories,
 * GetAlertFilters, UpdateAlertItem and ReorderAlerts. The providers are kept from create() and
 * resolved only inside get(), which calls each one once, in that order, and passes the results
 * through newInstance() to the AlertFilterActions constructor. Each get() therefore yields a new
 * AlertFilterActions, even when the providers hand back shared use cases.
 */
package com.torletor.app.features.alerts.usecase;

import alerts.usecase.AlertFilterActions;

import alerts.usecase.GetAlertCategories;

import alerts.usecase.GetAlertFilters;

import alerts.usecase.ReorderAlerts;

import alerts.usecase.SaveAlertCategories;

import alerts.usecase.UpdateAlertItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertSettingsOrderViewModelInteractors_Factory implements Factory<AlertFilterActions> {
  private final Provider<GetAlertCategories> getAlertCategoriesProvider;

  private final Provider<SaveAlertCategories> saveAlertCategoriesProvider;

  private final Provider<GetAlertFilters> getAlertFiltersProvider;

  /**
   * Provider of the UpdateAlertItem use case, passed fourth, while ReorderAlerts below is passed
   * fifth; all five types differ, so a misordered argument fails to compile.
   */
  private final Provider<UpdateAlertItem> toggleAlertFilterPinnedProvider;

  private final Provider<ReorderAlerts> swapAlertFiltersProvider;

  private AlertSettingsOrderViewModelInteractors_Factory(
      Provider<GetAlertCategories> getAlertCategoriesProvider,
      Provider<SaveAlertCategories> saveAlertCategoriesProvider,
      Provider<GetAlertFilters> getAlertFiltersProvider,
      Provider<UpdateAlertItem> toggleAlertFilterPinnedProvider,
      Provider<ReorderAlerts> swapAlertFiltersProvider) {
    this.getAlertCategoriesProvider = getAlertCategoriesProvider;
    this.saveAlertCategoriesProvider = saveAlertCategoriesProvider;
    this.getAlertFiltersProvider = getAlertFiltersProvider;
    this.toggleAlertFilterPinnedProvider = toggleAlertFilterPinnedProvider;
    this.swapAlertFiltersProvider = swapAlertFiltersProvider;
  }

  @Override
  public AlertFilterActions get() {
    // No null check happens here: each provider's result is handed on exactly as it is returned.
    return newInstance(getAlertCategoriesProvider.get(), saveAlertCategoriesProvider.get(), getAlertFiltersProvider.get(), toggleAlertFilterPinnedProvider.get(), swapAlertFiltersProvider.get());
  }

  public static AlertSettingsOrderViewModelInteractors_Factory create(
      Provider<GetAlertCategories> getAlertCategoriesProvider,
      Provider<SaveAlertCategories> saveAlertCategoriesProvider,
      Provider<GetAlertFilters> getAlertFiltersProvider,
      Provider<UpdateAlertItem> toggleAlertFilterPinnedProvider,
      Provider<ReorderAlerts> swapAlertFiltersProvider) {
    return new AlertSettingsOrderViewModelInteractors_Factory(getAlertCategoriesProvider, saveAlertCategoriesProvider, getAlertFiltersProvider, toggleAlertFilterPinnedProvider, swapAlertFiltersProvider);
  }

  /**
   * This method is static and needs no providers, so callers can build an AlertFilterActions from
   * concrete use cases without any Provider objects.
   */
  public static AlertFilterActions newInstance(GetAlertCategories getAlertCategories,
      SaveAlertCategories saveAlertCategories, GetAlertFilters getAlertFilters,
      UpdateAlertItem toggleAlertFilterPinned, ReorderAlerts swapAlertFilters) {
    return new AlertFilterActions(getAlertCategories, saveAlertCategories, getAlertFilters, toggleAlertFilterPinned, swapAlertFilters);
  }
}

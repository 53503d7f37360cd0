package com.torletor.app.features.alerts.usecase;

import alerts.usecase.AlertsObserver;

import alerts.usecase.AlertsUseCases;

import alerts.usecase.ClearAlerts;

import alerts.usecase.DeleteAlert;

import alerts.usecase.DismissAlert;

import alerts.usecase.FetchAlerts;

import alerts.usecase.FetchCategoriesAndAlerts;

import alerts.usecase.GetAlertFilters;

import alerts.usecase.RefreshAlerts;

import alerts.usecase.UpdateAlertAccounts;

import alerts.usecase.UpdateAlertCategoryCount;

import alerts.usecase.UpdateFollowMentions;

import di.InstanceProvider;

import app.accounts.follow.FollowUser;

import app.domain.groups.BanGroupMember;

import app.usecase.status.IsStatusUnavailable;

import app.usecase.status.OverflowNavigationGuard;

/**
 * Builds the AlertsUseCases bundle from fifteen providers. Nothing is cached, so each get()
 * constructs a new bundle and resolves all fifteen dependencies again.
 */
public final class AlertsViewModelInteractors_Factory implements InstanceProvider<AlertsUseCases> {
  private final InstanceProvider<IsStatusUnavailable> confirmStatusInCacheProvider;

  private final InstanceProvider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider;

  /**
   * If FetchCategoriesAndAlerts comes from FetchAlertCategoriesAndAlerts_Factory, a second
   * FetchAlerts is requested through that factory's own provider. The two are the same object only
   * if the binding shares it.
   */
  private final InstanceProvider<FetchAlerts> fetchAlertsProvider;

  private final InstanceProvider<FetchCategoriesAndAlerts> fetchCategoriesAndAlertsProvider;

  private final InstanceProvider<GetAlertFilters> getAlertFiltersProvider;

  private final InstanceProvider<AlertsObserver> getAlertsListProvider;

  private final InstanceProvider<RefreshAlerts> refreshAlertsScreenProvider;

  private final InstanceProvider<DismissAlert> removeAlertMetadataProvider;

  private final InstanceProvider<UpdateAlertCategoryCount> setAlertCountProvider;

  private final InstanceProvider<ClearAlerts> getAlertsBadgeCountProvider;

  private final InstanceProvider<UpdateAlertAccounts> setFollowedByAccountsProvider;

  private final InstanceProvider<DeleteAlert> deleteAlertProvider;

  private final InstanceProvider<FollowUser> followProvider;

  private final InstanceProvider<BanGroupMember> banGroupMemberProvider;

  private final InstanceProvider<UpdateFollowMentions> setFollowMentionsProvider;

  /**
   * Private; instances come only from create(). Field names can differ from the provider type. For
   * example, getAlertsBadgeCountProvider supplies a ClearAlerts and setFollowedByAccountsProvider
   * supplies an UpdateAlertAccounts.
   */
  private AlertsViewModelInteractors_Factory(
      InstanceProvider<IsStatusUnavailable> confirmStatusInCacheProvider,
      InstanceProvider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      InstanceProvider<FetchAlerts> fetchAlertsProvider,
      InstanceProvider<FetchCategoriesAndAlerts> fetchCategoriesAndAlertsProvider,
      InstanceProvider<GetAlertFilters> getAlertFiltersProvider,
      InstanceProvider<AlertsObserver> getAlertsListProvider,
      InstanceProvider<RefreshAlerts> refreshAlertsScreenProvider,
      InstanceProvider<DismissAlert> removeAlertMetadataProvider,
      InstanceProvider<UpdateAlertCategoryCount> setAlertCountProvider,
      InstanceProvider<ClearAlerts> getAlertsBadgeCountProvider,
      InstanceProvider<UpdateAlertAccounts> setFollowedByAccountsProvider,
      InstanceProvider<DeleteAlert> deleteAlertProvider, InstanceProvider<FollowUser> followProvider,
      InstanceProvider<BanGroupMember> banGroupMemberProvider,
      InstanceProvider<UpdateFollowMentions> setFollowMentionsProvider) {
    this.confirmStatusInCacheProvider = confirmStatusInCacheProvider;
    this.validateStatusForOverflowNavigationProvider = validateStatusForOverflowNavigationProvider;
    this.fetchAlertsProvider = fetchAlertsProvider;
    this.fetchCategoriesAndAlertsProvider = fetchCategoriesAndAlertsProvider;
    this.getAlertFiltersProvider = getAlertFiltersProvider;
    this.getAlertsListProvider = getAlertsListProvider;
    this.refreshAlertsScreenProvider = refreshAlertsScreenProvider;
    this.removeAlertMetadataProvider = removeAlertMetadataProvider;
    this.setAlertCountProvider = setAlertCountProvider;
    this.getAlertsBadgeCountProvider = getAlertsBadgeCountProvider;
    this.setFollowedByAccountsProvider = setFollowedByAccountsProvider;
    this.deleteAlertProvider = deleteAlertProvider;
    this.followProvider = followProvider;
    this.banGroupMemberProvider = banGroupMemberProvider;
    this.setFollowMentionsProvider = setFollowMentionsProvider;
  }

  @Override
  public AlertsUseCases get() {
    // Argument order must match newInstance's parameter list. Every type is distinct, so a
    // mismatch is a compile error rather than a silent swap. Providers are called left to right,
    // and an exception from one stops the rest, so no bundle is built.
    return newInstance(confirmStatusInCacheProvider.get(), validateStatusForOverflowNavigationProvider.get(), fetchAlertsProvider.get(), fetchCategoriesAndAlertsProvider.get(), getAlertFiltersProvider.get(), getAlertsListProvider.get(), refreshAlertsScreenProvider.get(), removeAlertMetadataProvider.get(), setAlertCountProvider.get(), getAlertsBadgeCountProvider.get(), setFollowedByAccountsProvider.get(), deleteAlertProvider.get(), followProvider.get(), banGroupMemberProvider.get(), setFollowMentionsProvider.get());
  }

  public static AlertsViewModelInteractors_Factory create(
      InstanceProvider<IsStatusUnavailable> confirmStatusInCacheProvider,
      InstanceProvider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      InstanceProvider<FetchAlerts> fetchAlertsProvider,
      InstanceProvider<FetchCategoriesAndAlerts> fetchCategoriesAndAlertsProvider,
      InstanceProvider<GetAlertFilters> getAlertFiltersProvider,
      InstanceProvider<AlertsObserver> getAlertsListProvider,
      InstanceProvider<RefreshAlerts> refreshAlertsScreenProvider,
      InstanceProvider<DismissAlert> removeAlertMetadataProvider,
      InstanceProvider<UpdateAlertCategoryCount> setAlertCountProvider,
      InstanceProvider<ClearAlerts> getAlertsBadgeCountProvider,
      InstanceProvider<UpdateAlertAccounts> setFollowedByAccountsProvider,
      InstanceProvider<DeleteAlert> deleteAlertProvider, InstanceProvider<FollowUser> followProvider,
      InstanceProvider<BanGroupMember> banGroupMemberProvider,
      InstanceProvider<UpdateFollowMentions> setFollowMentionsProvider) {
    return new AlertsViewModelInteractors_Factory(confirmStatusInCacheProvider, validateStatusForOverflowNavigationProvider, fetchAlertsProvider, fetchCategoriesAndAlertsProvider, getAlertFiltersProvider, getAlertsListProvider, refreshAlertsScreenProvider, removeAlertMetadataProvider, setAlertCountProvider, getAlertsBadgeCountProvider, setFollowedByAccountsProvider, deleteAlertProvider, followProvider, banGroupMemberProvider, setFollowMentionsProvider);
  }

  /**
   * Builds the bundle directly from ready dependencies and bypasses providers. The AlertsObserver
   * parameter fills the slot the field calls getAlertsList.
   */
  public static AlertsUseCases newInstance(IsStatusUnavailable confirmStatusInCache,
      OverflowNavigationGuard validateStatusForOverflowNavigation, FetchAlerts fetchAlerts,
      FetchCategoriesAndAlerts fetchCategoriesAndAlerts, GetAlertFilters getAlertFilters,
      AlertsObserver alertsObserver, RefreshAlerts refreshAlertsScreen,
      DismissAlert removeAlertMetadata, UpdateAlertCategoryCount setAlertCount,
      ClearAlerts getAlertsBadgeCount, UpdateAlertAccounts setFollowedByAccounts,
      DeleteAlert deleteAlert, FollowUser follow, BanGroupMember banGroupMember,
      UpdateFollowMentions setFollowMentions) {
    return new AlertsUseCases(confirmStatusInCache, validateStatusForOverflowNavigation, fetchAlerts, fetchCategoriesAndAlerts, getAlertFilters, alertsObserver, refreshAlertsScreen, removeAlertMetadata, setAlertCount, getAlertsBadgeCount, setFollowedByAccounts, deleteAlert, follow, banGroupMember, setFollowMentions);
  }
}

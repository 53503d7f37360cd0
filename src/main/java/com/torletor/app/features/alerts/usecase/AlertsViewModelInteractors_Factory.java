/*
 * Assembles an AlertsUseCases from fifteen providers, one for each constructor argument, from
 * IsStatusUnavailable through UpdateFollowMentions. create() only stores the providers; each get()
 * resolves all fifteen in declaration order and passes the results by position through
 * newInstance(). Several of the requested types, such as FetchAlerts, RefreshAlerts, DismissAlert
 * and ClearAlerts, are the ones sibling factories in this package build over AlertsRepository. One
 * get() can therefore request that repository many times unless its binding is shared.
 */
package com.torletor.app.features.alerts.usecase;

import alerts.usecase.AlertsObserver;

import alerts.usecase.AlertsUseCases;

import alerts.usecase.ClearAlerts;

import alerts.usecase.DeleteAlert;

import alerts.usecase.DismissAlert;

import alerts.usecase.FetchAlerts;

import alerts.usecase.FetchAlertCategoriesAndAlerts;

import alerts.usecase.GetAlertFilters;

import alerts.usecase.RefreshAlerts;

import alerts.usecase.UpdateAlertAccounts;

import alerts.usecase.UpdateAlertCategoryCount;

import alerts.usecase.UpdateFollowMentions;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.accounts.follow.FollowUser;

import app.domain.groups.BanGroupMember;

import app.usecase.status.IsStatusUnavailable;

import app.usecase.status.OverflowNavigationGuard;

public final class AlertsViewModelInteractors_Factory implements Factory<AlertsUseCases> {
  /**
   * This is the first of the fifteen providers. The field order here matches the argument order
   * used in get() and newInstance().
   */
  private final Provider<IsStatusUnavailable> confirmStatusInCacheProvider;

  private final Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider;

  /**
   * If FetchAlertCategoriesAndAlerts comes from FetchAlertCategoriesAndAlerts_Factory, a second
   * FetchAlerts is requested through that factory's own provider. The two are the same object only
   * if the binding shares it.
   */
  private final Provider<FetchAlerts> fetchAlertsProvider;

  private final Provider<FetchAlertCategoriesAndAlerts> fetchCategoriesAndAlertsProvider;

  /**
   * GetAlertFilters is also a dependency of AlertFilterActions. If this provider is an unscoped
   * GetAlertFilters_Factory, every get() yields a separate GetAlertFilters, not one shared with
   * that other consumer.
   */
  private final Provider<GetAlertFilters> getAlertFiltersProvider;

  private final Provider<AlertsObserver> getAlertsListProvider;

  /**
   * RefreshAlerts holds a FetchAlerts of its own, so it adds one more FetchAlerts request to each
   * get() of this factory.
   */
  private final Provider<RefreshAlerts> refreshAlertsScreenProvider;

  private final Provider<DismissAlert> removeAlertMetadataProvider;

  private final Provider<UpdateAlertCategoryCount> setAlertCountProvider;

  /**
   * Suppose every binding is an unscoped factory from this package. Then one get() builds four
   * ClearAlerts: one here, plus one inside each of the three FetchAlerts created for
   * fetchAlertsProvider, FetchAlertCategoriesAndAlerts and RefreshAlerts.
   */
  private final Provider<ClearAlerts> getAlertsBadgeCountProvider;

  private final Provider<UpdateAlertAccounts> setFollowedByAccountsProvider;

  private final Provider<DeleteAlert> deleteAlertProvider;

  /**
   * FollowUser is also requested by the factory that builds FollowActions, so the two bundles
   * share a follow use case only if that binding is scoped.
   */
  private final Provider<FollowUser> followProvider;

  private final Provider<BanGroupMember> banGroupMemberProvider;

  private final Provider<UpdateFollowMentions> setFollowMentionsProvider;

  /**
   * The constructor is private, so instances come only from create(). Providers are stored without
   * checks, so a null one fails with a NullPointerException only when get() reaches it.
   */
  private AlertsViewModelInteractors_Factory(
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      Provider<FetchAlerts> fetchAlertsProvider,
      Provider<FetchAlertCategoriesAndAlerts> fetchCategoriesAndAlertsProvider,
      Provider<GetAlertFilters> getAlertFiltersProvider,
      Provider<AlertsObserver> getAlertsListProvider,
      Provider<RefreshAlerts> refreshAlertsScreenProvider,
      Provider<DismissAlert> removeAlertMetadataProvider,
      Provider<UpdateAlertCategoryCount> setAlertCountProvider,
      Provider<ClearAlerts> getAlertsBadgeCountProvider,
      Provider<UpdateAlertAccounts> setFollowedByAccountsProvider,
      Provider<DeleteAlert> deleteAlertProvider, Provider<FollowUser> followProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<UpdateFollowMentions> setFollowMentionsProvider) {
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
    // Resolves the providers left to right. All fifteen types differ, so a misplaced argument is a
    // compile error, and an exception from any provider aborts the build before the later
    // providers are asked.
    return newInstance(confirmStatusInCacheProvider.get(), validateStatusForOverflowNavigationProvider.get(), fetchAlertsProvider.get(), fetchCategoriesAndAlertsProvider.get(), getAlertFiltersProvider.get(), getAlertsListProvider.get(), refreshAlertsScreenProvider.get(), removeAlertMetadataProvider.get(), setAlertCountProvider.get(), getAlertsBadgeCountProvider.get(), setFollowedByAccountsProvider.get(), deleteAlertProvider.get(), followProvider.get(), banGroupMemberProvider.get(), setFollowMentionsProvider.get());
  }

  /**
   * Static entry point that wraps the fifteen providers in a new factory; no provider is called
   * until get().
   */
  public static AlertsViewModelInteractors_Factory create(
      Provider<IsStatusUnavailable> confirmStatusInCacheProvider,
      Provider<OverflowNavigationGuard> validateStatusForOverflowNavigationProvider,
      Provider<FetchAlerts> fetchAlertsProvider,
      Provider<FetchAlertCategoriesAndAlerts> fetchCategoriesAndAlertsProvider,
      Provider<GetAlertFilters> getAlertFiltersProvider,
      Provider<AlertsObserver> getAlertsListProvider,
      Provider<RefreshAlerts> refreshAlertsScreenProvider,
      Provider<DismissAlert> removeAlertMetadataProvider,
      Provider<UpdateAlertCategoryCount> setAlertCountProvider,
      Provider<ClearAlerts> getAlertsBadgeCountProvider,
      Provider<UpdateAlertAccounts> setFollowedByAccountsProvider,
      Provider<DeleteAlert> deleteAlertProvider, Provider<FollowUser> followProvider,
      Provider<BanGroupMember> banGroupMemberProvider,
      Provider<UpdateFollowMentions> setFollowMentionsProvider) {
    return new AlertsViewModelInteractors_Factory(confirmStatusInCacheProvider, validateStatusForOverflowNavigationProvider, fetchAlertsProvider, fetchCategoriesAndAlertsProvider, getAlertFiltersProvider, getAlertsListProvider, refreshAlertsScreenProvider, removeAlertMetadataProvider, setAlertCountProvider, getAlertsBadgeCountProvider, setFollowedByAccountsProvider, deleteAlertProvider, followProvider, banGroupMemberProvider, setFollowMentionsProvider);
  }

  /**
   * Builds AlertsUseCases directly from concrete objects, skipping the providers, and forwards its
   * arguments to the constructor in the same order.
   */
  public static AlertsUseCases newInstance(IsStatusUnavailable confirmStatusInCache,
      OverflowNavigationGuard validateStatusForOverflowNavigation, FetchAlerts fetchAlerts,
      FetchAlertCategoriesAndAlerts fetchCategoriesAndAlerts, GetAlertFilters getAlertFilters,
      AlertsObserver alertsObserver, RefreshAlerts refreshAlertsScreen,
      DismissAlert removeAlertMetadata, UpdateAlertCategoryCount setAlertCount,
      ClearAlerts getAlertsBadgeCount, UpdateAlertAccounts setFollowedByAccounts,
      DeleteAlert deleteAlert, FollowUser follow, BanGroupMember banGroupMember,
      UpdateFollowMentions setFollowMentions) {
    return new AlertsUseCases(confirmStatusInCache, validateStatusForOverflowNavigation, fetchAlerts, fetchCategoriesAndAlerts, getAlertFilters, alertsObserver, refreshAlertsScreen, removeAlertMetadata, setAlertCount, getAlertsBadgeCount, setFollowedByAccounts, deleteAlert, follow, banGroupMember, setFollowMentions);
  }
}

/*
 * Builds an AlertsFollowedByViewModel in two phases. get() first constructs it through newInstance
 * with seven dependencies, then hands seven more to static ViewModelInjector setters on the
 * finished instance. Each of the fourteen providers is queried exactly once per get() call, in
 * field order. UserRelationshipsCache, GroupRelationshipStore, PreferencesManager and NavHandler
 * each arrive through two separate providers, one for the constructor and one for the setter
 * phase. The class implements Dagger's Factory, and instances come only from create().
 */
package com.torletor.app.features.alerts;

import app.alerts.AlertsFollowedByViewModel;

import app.preferences.PreferencesManager;

import alerts.usecase.FollowActions;


import infobar.InfoBarController;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;

import attribution.AdjustAttributionTracker;

import app.navhost.NavHandler;

public final class AlertsFollowedByViewModel_Factory implements Factory<AlertsFollowedByViewModel> {
  private final Provider<FollowActions> interactorsProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * This is the second provider of UserRelationshipsCache. It feeds only the setter phase, while
   * userRelationshipsCacheProvider feeds the constructor. Whether the two calls yield the same
   * object depends on the binding's scope.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider2;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * This is a separate NavHandler provider from navHandlerProvider. It is read only in the setter
   * phase of get().
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public AlertsFollowedByViewModel get() {
    // Construction comes first and uses only the first seven providers. Anything the constructor
    // does therefore cannot see the values that the ViewModelInjector calls below supply
    // afterwards.
    AlertsFollowedByViewModel instance = newInstance(interactorsProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), navHandlerProvider.get(), infoBarManagerProvider.get(), adjustAttributionTrackerProvider.get());
    // These seven setters run in a fixed order after construction. Four of them take the second
    // provider of a type the constructor already received, so that type is requested twice per
    // get() call.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The instance is returned only after every setter has run, so callers never receive a
    // half-filled view model.
    return instance;
  }

  private AlertsFollowedByViewModel_Factory(Provider<FollowActions> interactorsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Two pairs of parameters share a type, UserRelationshipsCache and the others, so swapping them
   * still compiles. Keep each constructor-phase provider before its setter-phase twin, as the
   * constructor expects.
   */
  public static AlertsFollowedByViewModel_Factory create(Provider<FollowActions> interactorsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<NavHandler> navHandlerProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new AlertsFollowedByViewModel_Factory(interactorsProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, navHandlerProvider, infoBarManagerProvider, adjustAttributionTrackerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * This covers only the constructor phase. A view model built here directly receives none of the
   * seven values that get() supplies through ViewModelInjector.
   */
  public static AlertsFollowedByViewModel newInstance(FollowActions interactors,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, PreferencesManager preferencesManager,
      NavHandler navHandler, InfoBarController infoBarManager,
      AdjustAttributionTracker adjustAttributionTracker) {
    return new AlertsFollowedByViewModel(interactors, userRelationshipsCache, groupRelationshipsCache, preferencesManager, navHandler, infoBarManager, adjustAttributionTracker);
  }
}

/*
 * Creates a GroupPendingRequestsViewModel on each get() call. It first resolves seven providers
 * for the constructor, then seven more whose values are applied through ViewModelInjector setters.
 * Nothing is resolved when the factory is built: create wraps its fourteen providers unchanged,
 * and get() reads them in field order. NavHandler and AppStateManager each arrive through two
 * separate providers, one for the constructor and one for a setter, and whether both yield the
 * same object depends on the bindings behind them.
 */
package com.torletor.app.features.groups.profile.pendingmembers;

import appstate.AppStateManager;

import app.navhost.NavHandler;

import analytics.AnalyticsTracker;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.data.GroupsUpdateService;

import app.features.pendingmembers.GroupPendingRequestsViewModel;

import app.group.interactors.GroupsInteractors;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;


import javax.inject.Provider;

public final class GroupPendingRequestsViewModel_Factory implements Provider<GroupPendingRequestsViewModel> {
  /**
   * This is the constructor's first argument; navHandlerFieldProvider is a separate source used
   * for the setter.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GroupsInteractors> groupsInteractorsProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  /**
   * The analytics tracker is the last constructor argument; every provider after it feeds a setter
   * only.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  /**
   * This second AppStateManager source is used only by setAppStateManager, apart from
   * appStateManagerProvider, which goes to the constructor.
   */
  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * The two NavHandler and two AppStateManager parameters share types, so exchanging either pair
   * still compiles but sends the constructor's value to the setter and the setter's value to the
   * constructor.
   */
  private GroupPendingRequestsViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsInteractors> groupsInteractorsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupsInteractorsProvider = groupsInteractorsProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public GroupPendingRequestsViewModel get() {
    // The instance is built first because the setters below need a target; the argument order
    // mirrors newInstance.
    GroupPendingRequestsViewModel instance = newInstance(navHandlerProvider.get(), appStateManagerProvider.get(), savedStateHandleProvider.get(), groupsInteractorsProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // These seven values are fetched after construction, so nothing in the constructor can depend
    // on them.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // A new view model is returned on every call, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Arguments pass through unchecked, so a null provider fails only when get() calls it.
   */
  public static GroupPendingRequestsViewModel_Factory create(Provider<NavHandler> navHandlerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupsInteractors> groupsInteractorsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new GroupPendingRequestsViewModel_Factory(navHandlerProvider, appStateManagerProvider, savedStateHandleProvider, groupsInteractorsProvider, groupsUpdateServiceProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor, so callers that use this directly get a view model without the
   * seven setter-injected dependencies.
   */
  public static GroupPendingRequestsViewModel newInstance(NavHandler navHandler,
      AppStateManager appStateManager, SavedStateHandle savedStateHandle,
      GroupsInteractors groupsInteractors, GroupsUpdateService groupsUpdateService,
      InfoBarManager infoBarManager, AnalyticsTracker analytics) {
    return new GroupPendingRequestsViewModel(navHandler, appStateManager, savedStateHandle, groupsInteractors, groupsUpdateService, infoBarManager, analytics);
  }
}

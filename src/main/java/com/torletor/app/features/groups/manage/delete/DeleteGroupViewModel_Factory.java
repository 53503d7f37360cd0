/*
 * Builds DeleteGroupViewModel instances on demand from eleven injected providers. create wraps the
 * providers in a factory. Each get() call then resolves four of them into constructor arguments
 * through newInstance, resolves the other seven, and hands each one, with the new instance, to a
 * ViewModelInjector setter before returning it. The factory keeps no state beyond its final
 * provider references, so every get() asks all eleven providers again.
 */
package com.torletor.app.features.groups.manage.delete;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import app.config.DeleteGroupViewModel;

import app.groups.GroupRelationshipStore;

import app.group.GroupRepository;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import analytics.AnalyticsTracker;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import app.navhost.NavHandler;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class DeleteGroupViewModel_Factory implements Provider<DeleteGroupViewModel> {
  /**
   * This field and the next three supply the four constructor arguments, in the order newInstance
   * takes them.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Its value is a GroupRepository, passed as the second constructor argument.
   */
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * This field and the six after it feed only the ViewModelInjector setters in get(), never the
   * constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so outside this class create is the only way to obtain a factory. It stores each
   * provider and resolves none of them here, so nothing is fetched until get() runs.
   */
  private DeleteGroupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public DeleteGroupViewModel get() {
    // The view model is constructed first because every setter below needs the instance. The four
    // constructor values are resolved left to right, in argument order, as Java evaluates them.
    DeleteGroupViewModel instance = newInstance(savedStateHandleProvider.get(), groupsApiServiceProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // The seven setter values are resolved and handed over only after the constructor returns, so
    // nothing run inside the constructor receives them. If any provider throws, get() fails and
    // the partly set instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Passes the providers on positionally. Each of the eleven parameters has a distinct Provider
   * type, so a call with two of them out of order fails to compile.
   */
  public static DeleteGroupViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new DeleteGroupViewModel_Factory(savedStateHandleProvider, groupsApiServiceProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Calls only the constructor. A view model built directly through this method gets none of the
   * seven values that get() passes to ViewModelInjector.
   */
  public static DeleteGroupViewModel newInstance(SavedStateHandle savedStateHandle,
      GroupRepository groupRepository, InfoBarManager infoBarManager,
      AnalyticsTracker analyticsTracker) {
    return new DeleteGroupViewModel(savedStateHandle, groupRepository, infoBarManager, analyticsTracker);
  }
}

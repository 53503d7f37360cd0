package com.torletor.app.features.manageaccounts;

import app.common.base.ViewModelInjector;

import app.manageaccounts.ManageAccountsViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import gg.z_2;

import navigation.NavHandler;

import appstate.AppStateManager;

import app.groups.GroupRelationshipStore;

import accountsapi.AccountsApiService;

import relationships.UserRelationshipsCache;

import oe.d_2;

/**
 * Builds ManageAccountsViewModel in two stages. Two values go to the constructor, then seven more
 * are set on the finished instance.
 */
public final class ManageAccountsViewModel_Factory implements d_2<ManageAccountsViewModel> {
  private final d_2<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  private final d_2<z_2> externalScopeProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only from create(). Its arguments are stored in the same order they
   * are declared.
   */
  private ManageAccountsViewModel_Factory(d_2<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      d_2<z_2> externalScopeProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ManageAccountsViewModel get() {
    // Every get() call asks each provider again, and this factory keeps no ViewModel between
    // calls.
    ManageAccountsViewModel instance = newInstance(truthAppAuthStateManagerProvider.get(), externalScopeProvider.get());
    // These setters run only after the constructor returns. The constructor and field initializers
    // see all seven values unset, so code needing them must run after get() returns.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static ManageAccountsViewModel_Factory create(
      d_2<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      d_2<z_2> externalScopeProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<NavHandler> navHandlerFieldProvider) {
    return new ManageAccountsViewModel_Factory(truthAppAuthStateManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructor-only path: a ViewModel made here never gets the seven setter values. Direct
   * callers must supply them some other way.
   */
  public static ManageAccountsViewModel newInstance(TruthAppAuthStateManager truthAppAuthStateManager,
      z_2 externalScope) {
    return new ManageAccountsViewModel(truthAppAuthStateManager, externalScope);
  }
}

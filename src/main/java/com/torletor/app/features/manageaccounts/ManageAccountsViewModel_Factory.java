/*
 * Builds a ManageAccountsViewModel from nine providers. The auth state manager and the coroutine
 * scope are its constructor arguments, passed through newInstance. The other seven are fetched
 * only after the object exists and are handed one by one to ViewModelInjector setters for that
 * same instance. The constructor is private, so the factory is made through create, and each get()
 * call reads every provider once and returns the resulting view model.
 */
package com.torletor.app.features.manageaccounts;

import app.common.base.ViewModelInjector;

import app.manageaccounts.ManageAccountsViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import kotlinx.coroutines.CoroutineScope;

import app.navhost.NavHandler;

import appstate.AppStateManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class ManageAccountsViewModel_Factory implements Provider<ManageAccountsViewModel> {
  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  /**
   * Read on every get() call and passed as the second constructor argument, after the auth state
   * manager.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Only stores the nine providers and calls none of them, so no dependency is resolved until
   * get() runs.
   */
  private ManageAccountsViewModel_Factory(Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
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
    // Construction has to come first because the setters below need an existing instance, so
    // nothing they supply is available while the ManageAccountsViewModel constructor runs.
    ManageAccountsViewModel instance = newInstance(truthAppAuthStateManagerProvider.get(), externalScopeProvider.get());
    // The seven setters run in a fixed order, from the accounts service to the navigation handler.
    // If any provider or setter throws, get() fails and the partly filled instance is never
    // returned.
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
   * Static entry point that wraps the nine providers in a new factory without reading any of them.
   */
  public static ManageAccountsViewModel_Factory create(
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ManageAccountsViewModel_Factory(truthAppAuthStateManagerProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from values that are already resolved and skips the setter calls in
   * get(), so an instance made this way gets none of the seven setter dependencies from this
   * factory.
   */
  public static ManageAccountsViewModel newInstance(TruthAppAuthStateManager truthAppAuthStateManager,
      CoroutineScope externalScope) {
    return new ManageAccountsViewModel(truthAppAuthStateManager, externalScope);
  }
}

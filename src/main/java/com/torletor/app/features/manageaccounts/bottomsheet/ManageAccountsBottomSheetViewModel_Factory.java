/*
 * Builds a ManageAccountsBottomSheetViewModel from eight providers. Only the auth state manager is
 * a constructor argument, passed through newInstance. The other seven are fetched after
 * construction and passed to the same ViewModelInjector setters, in the same order, as the
 * manage-accounts factory uses. It has no coroutine scope provider. Instances come from create,
 * and each get() call reads all eight providers once.
 */
package com.torletor.app.features.manageaccounts.bottomsheet;

import app.common.base.ViewModelInjector;

import app.manageaccounts.bottomsheet.ManageAccountsBottomSheetViewModel;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import app.navhost.NavHandler;

import appstate.AppStateManager;

import app.groups.GroupRelationshipStore;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import javax.inject.Provider;

public final class ManageAccountsBottomSheetViewModel_Factory implements Provider<ManageAccountsBottomSheetViewModel> {
  /**
   * The only provider whose value reaches the view model's constructor; every other field feeds a
   * setter.
   */
  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so create is the way in. It keeps the eight providers and resolves none of them here.
   */
  private ManageAccountsBottomSheetViewModel_Factory(
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ManageAccountsBottomSheetViewModel get() {
    // The view model must exist before the setters can run, so its constructor sees only the auth
    // state manager.
    ManageAccountsBottomSheetViewModel instance = newInstance(truthAppAuthStateManagerProvider.get());
    // The setters apply the remaining seven dependencies in a fixed order. An exception from any
    // provider or setter ends get() before the half-built instance is returned.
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
   * Wraps the providers in a new factory without calling them. The argument order matches the
   * private constructor.
   */
  public static ManageAccountsBottomSheetViewModel_Factory create(
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ManageAccountsBottomSheetViewModel_Factory(truthAppAuthStateManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Direct construction from a resolved auth state manager. The seven setter dependencies are left
   * for the caller to supply.
   */
  public static ManageAccountsBottomSheetViewModel newInstance(
      TruthAppAuthStateManager truthAppAuthStateManager) {
    return new ManageAccountsBottomSheetViewModel(truthAppAuthStateManager);
  }
}

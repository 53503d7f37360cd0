/*
 * Builds the side-sheet view model for Hilt. get first constructs it through newInstance with a
 * coroutine scope, the interactors and a session manager. It then hands the new object to
 * ViewModelInjector setters one by one for the accounts service, both relationship caches,
 * preferences, app state, a second session manager and the navigation handler. create only
 * captures the ten providers, so nothing is resolved until get runs, and each get call resolves
 * every provider once.
 */
package com.torletor.app.features.timeline.galtanex.brisania;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import brisania.BrisaNiaSideSheetInteractors;
import brisania.BrisaNiaSideSheetViewModel;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds BrisaNiaSideSheetViewModel in two phases: three constructor arguments first, then
 * seven shared dependencies set through ViewModelInjector.
 */
public final class BrisaNiaSideSheetViewModel_Factory implements Factory<BrisaNiaSideSheetViewModel> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<BrisaNiaSideSheetInteractors> interactorsProvider;

  /**
   * Session manager passed to the constructor. It has the same type as sessionManagerProvider2, so
   * the compiler cannot catch the two being swapped; only their positions in create and the
   * constructor decide which one feeds which step.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Session manager for the ViewModelInjector setter, passed as the ninth argument to create.
   * Whether it yields the same instance as sessionManagerProvider depends on how the component
   * binds each one.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerProvider;

  private BrisaNiaSideSheetViewModel_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BrisaNiaSideSheetInteractors> interactorsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2, Provider<NavHandler> navHandlerProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.interactorsProvider = interactorsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerProvider = navHandlerProvider;
  }

  @Override
  public BrisaNiaSideSheetViewModel get() {
    // The instance must exist before any setter can take it, so the constructor runs with only
    // these three values. The fields set below are not yet present while the constructor runs.
    BrisaNiaSideSheetViewModel instance = newInstance(coroutineScopeProvider.get(), interactorsProvider.get(), sessionManagerProvider.get());
    // Field injection of the shared view-model dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    // This is the last setter. Once it returns, all seven injected dependencies have been passed
    // in and the view model goes back to the caller.
    ViewModelInjector.setNavHandlerField(instance, navHandlerProvider.get());
    return instance;
  }

  public static BrisaNiaSideSheetViewModel_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BrisaNiaSideSheetInteractors> interactorsProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2, Provider<NavHandler> navHandlerProvider) {
    return new BrisaNiaSideSheetViewModel_Factory(coroutineScopeProvider, interactorsProvider, sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerProvider);
  }

  /**
   * Constructor-only path that sets none of the injected fields. A view model built directly here
   * lacks them unless the caller invokes the ViewModelInjector setters itself.
   */
  public static BrisaNiaSideSheetViewModel newInstance(CoroutineScope coroutineScope,
      BrisaNiaSideSheetInteractors interactors, SessionManager sessionManager) {
    return new BrisaNiaSideSheetViewModel(coroutineScope, interactors, sessionManager);
  }
}

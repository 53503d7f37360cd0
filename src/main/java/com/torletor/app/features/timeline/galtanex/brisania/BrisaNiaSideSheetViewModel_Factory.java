package com.torletor.app.features.timeline.galtanex.brisania;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import brisania.BrisaNiaSideSheetInteractors;
import brisania.BrisaNiaSideSheetViewModel;
import navigation.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;

import gg.z_2;

import oe.d_2;

/**
 * Builds BrisaNiaSideSheetViewModel in two phases: three constructor arguments first, then
 * seven shared dependencies set through ViewModelInjector.
 */
public final class BrisaNiaSideSheetViewModel_Factory implements d_2<BrisaNiaSideSheetViewModel> {
  private final d_2<z_2> coroutineScopeProvider;

  private final d_2<BrisaNiaSideSheetInteractors> interactorsProvider;

  private final d_2<SessionManager> sessionManagerProvider;

  private final d_2<AccountsApiService> accountsApiServiceProvider;

  private final d_2<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final d_2<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final d_2<PreferencesManager> preferencesManagerProvider;

  private final d_2<AppStateManager> appStateManagerProvider;

  /**
   * This provider is kept apart from sessionManagerProvider. It feeds the injected field while the
   * other feeds the constructor, so the view model may get two different SessionManager objects if
   * the providers differ.
   */
  private final d_2<SessionManager> sessionManagerProvider2;

  private final d_2<NavHandler> navHandlerProvider;

  private BrisaNiaSideSheetViewModel_Factory(d_2<z_2> coroutineScopeProvider,
      d_2<BrisaNiaSideSheetInteractors> interactorsProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2, d_2<NavHandler> navHandlerProvider) {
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
    // The constructor runs before any setter below, so nothing in its body can rely on the
    // injected fields being set yet.
    BrisaNiaSideSheetViewModel instance = newInstance(coroutineScopeProvider.get(), interactorsProvider.get(), sessionManagerProvider.get());
    // Field injection of the shared view-model dependencies
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerProvider.get());
    // The instance is returned only after all seven setters have run, so a caller of get()
    // receives it fully injected.
    return instance;
  }

  public static BrisaNiaSideSheetViewModel_Factory create(
      d_2<z_2> coroutineScopeProvider,
      d_2<BrisaNiaSideSheetInteractors> interactorsProvider,
      d_2<SessionManager> sessionManagerProvider,
      d_2<AccountsApiService> accountsApiServiceProvider,
      d_2<UserRelationshipsCache> userRelationshipsCacheProvider,
      d_2<GroupRelationshipStore> groupRelationshipsCacheProvider,
      d_2<PreferencesManager> preferencesManagerProvider,
      d_2<AppStateManager> appStateManagerProvider,
      d_2<SessionManager> sessionManagerProvider2, d_2<NavHandler> navHandlerProvider) {
    return new BrisaNiaSideSheetViewModel_Factory(coroutineScopeProvider, interactorsProvider, sessionManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerProvider);
  }

  /**
   * Constructor-only path. An instance made here has none of the ViewModelInjector fields set.
   */
  public static BrisaNiaSideSheetViewModel newInstance(z_2 coroutineScope,
      BrisaNiaSideSheetInteractors interactors, SessionManager sessionManager) {
    return new BrisaNiaSideSheetViewModel(coroutineScope, interactors, sessionManager);
  }
}

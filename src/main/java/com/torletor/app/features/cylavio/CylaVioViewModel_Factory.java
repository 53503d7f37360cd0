/*
 * Assembles a CylaVioViewModel from eleven providers. The suggestions service, info bar
 * controller, interactors and a user relationships cache go in at construction. Account,
 * relationship, preference, app state, session and navigation dependencies are set on the finished
 * instance. The providers are only stored at create() time and are asked again on every get(), so
 * each new view model gets whatever the bindings return at that moment.
 */
package com.torletor.app.features.cylavio;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import app.common.base.ViewModelInjector;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.groups.GroupRelationshipStore;

import infobar.InfoBarController;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import cylavio.CylaVioViewModel;
import cylavio.CylaVioViewModelInteractors;

import app.session.SessionManager;

import suggestions.SuggestionsService;

/**
 * Builds CylaVioViewModel in two phases. Four dependencies go through the constructor,
 * and seven more are assigned afterwards through ViewModelInjector.
 */
public final class CylaVioViewModel_Factory implements Factory<CylaVioViewModel> {
  private final Provider<SuggestionsService> suggestionsApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<CylaVioViewModelInteractors> interactorsProvider;

  /**
   * UserRelationshipsCache is requested twice per get(). This provider feeds the constructor and
   * userRelationshipsCacheProvider2 feeds the injector setter. Whether both calls return one
   * object depends on how the binding is scoped.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only from create(). Each argument lands in the field of the same
   * name. The two UserRelationshipsCache parameters share a type, so swapping them would still
   * compile.
   */
  private CylaVioViewModel_Factory(
      Provider<SuggestionsService> suggestionsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CylaVioViewModelInteractors> interactorsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.suggestionsApiServiceProvider = suggestionsApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.interactorsProvider = interactorsProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CylaVioViewModel get() {
    // Java evaluates the four get() calls left to right, so the providers run in parameter order
    // before the constructor.
    CylaVioViewModel instance = newInstance(suggestionsApiServiceProvider.get(), infoBarManagerProvider.get(), interactorsProvider.get(), userRelationshipsCacheProvider.get());
    // From here on the instance already exists. Each setter receives it together with a freshly
    // resolved dependency, so nothing assigned by these calls is in place while the constructor
    // runs.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The instance is returned only after all seven setters have run. If a provider throws part
    // way, the partly filled object stays local and is never handed out.
    return instance;
  }

  /**
   * Forwards the eleven providers unchanged to the private constructor, in the same order. Nothing
   * is resolved until get().
   */
  public static CylaVioViewModel_Factory create(
      Provider<SuggestionsService> suggestionsApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<CylaVioViewModelInteractors> interactorsProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CylaVioViewModel_Factory(suggestionsApiServiceProvider, infoBarManagerProvider, interactorsProvider, userRelationshipsCacheProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Covers only the constructor phase. A view model built here directly has none of the seven
   * injector fields set by this factory.
   */
  public static CylaVioViewModel newInstance(SuggestionsService suggestionsApiService,
      InfoBarController infoBarManager, CylaVioViewModelInteractors interactors,
      UserRelationshipsCache userRelationshipsCache) {
    return new CylaVioViewModel(suggestionsApiService, infoBarManager, interactors, userRelationshipsCache);
  }
}

/*
 * Builds an AlertsSettingsOrderViewModel in two phases. get() first constructs it through
 * newInstance with eight dependencies, including an AlertsRepository and an AuthApi. It then
 * passes seven more to static ViewModelInjector setters on the new instance. The fifteen providers
 * are each queried once per get() call, in field order. UserRelationshipsCache,
 * GroupRelationshipStore, PreferencesManager and AppStateManager each come from two separate
 * providers, one for the constructor and one for the setters. Instances of the factory come only
 * from create().
 */
package com.torletor.app.features.alerts;

import app.preferences.PreferencesManager;

import app.alerts.AlertsSettingsOrderViewModel;

import alerts.usecase.AlertFilterActions;

import infobar.InfoBarController;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.alerts.repository.AlertsRepository;

import app.auth.AuthApi;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import app.session.SessionManager;

import app.navhost.NavHandler;

import app.common.base.ViewModelInjector;

public final class AlertsSettingsOrderViewModel_Factory implements Factory<AlertsSettingsOrderViewModel> {
  private final Provider<AlertFilterActions> interactorsProvider;

  private final Provider<AlertsRepository> alertsRepositoryProvider;

  /**
   * The field is named after a login service, but it supplies an AuthApi. That AuthApi is the
   * third constructor argument.
   */
  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Together with the three fields below it, this is the setter-phase twin of a constructor-phase
   * provider of the same type. Each twin is asked separately, so one get() requests these types
   * twice.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider2;

  /**
   * Unlike its constructor counterpart, appStateManagerProvider, this AppStateManager provider is
   * used only for ViewModelInjector.setAppStateManager.
   */
  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  @Override
  public AlertsSettingsOrderViewModel get() {
    // The constructor runs with the eight first-phase values before any setter. Code inside the
    // constructor therefore cannot rely on anything the ViewModelInjector calls supply.
    AlertsSettingsOrderViewModel instance = newInstance(interactorsProvider.get(), alertsRepositoryProvider.get(), loginApiServiceProvider.get(), infoBarManagerProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), preferencesManagerProvider.get(), appStateManagerProvider.get());
    // The setters run in this fixed order, and all of them finish before the instance is returned.
    // Reordering them changes when each provider's get() is invoked.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Stores the fifteen providers without calling any of them. Nothing is resolved until get()
   * runs.
   */
  private AlertsSettingsOrderViewModel_Factory(
      Provider<AlertFilterActions> interactorsProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider2, Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.interactorsProvider = interactorsProvider;
    this.alertsRepositoryProvider = alertsRepositoryProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  /**
   * Four type pairs repeat in this list, so two same-type providers passed in swapped positions
   * still compile. Keep the first-phase provider before its setter-phase twin.
   */
  public static AlertsSettingsOrderViewModel_Factory create(
      Provider<AlertFilterActions> interactorsProvider,
      Provider<AlertsRepository> alertsRepositoryProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider2,
      Provider<AppStateManager> appStateManagerProvider2, Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new AlertsSettingsOrderViewModel_Factory(interactorsProvider, alertsRepositoryProvider, loginApiServiceProvider, infoBarManagerProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider2, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Only the constructor phase happens here. A view model made directly through this method gets
   * none of the seven values that get() sets afterwards.
   */
  public static AlertsSettingsOrderViewModel newInstance(AlertFilterActions interactors,
      AlertsRepository alertsRepository, AuthApi loginApiService, InfoBarController infoBarManager,
      UserRelationshipsCache userRelationshipsCache, GroupRelationshipStore groupRelationshipsCache,
      PreferencesManager preferencesManager, AppStateManager appStateManager) {
    return new AlertsSettingsOrderViewModel(interactors, alertsRepository, loginApiService, infoBarManager, userRelationshipsCache, groupRelationshipsCache, preferencesManager, appStateManager);
  }
}

/*
 * Builds CreateAccountEnterBirthdayViewModel objects for a Dagger graph. The static create method
 * stores eleven providers. Each get call resolves four of them into the constructor via
 * newInstance, then resolves the other seven and passes each value, with the new instance, to
 * ViewModelInjector. The providers are fixed once the factory exists, so the only per-call work is
 * the provider lookups and one new view model.
 */
package com.torletor.app.features.authenticator.createaccount;





import app.navhost.NavHandler;

import analytics.AnalyticsTracker;

import com.torletor.app.data.repository.CreateAccountRepository;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.base.ViewModelInjector;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

public final class CreateAccountEnterBirthdayViewModel_Factory implements Factory<CreateAccountEnterBirthdayViewModel> {
  /**
   * Feeds the constructor's NavHandler; the NavHandler given to setNavHandlerField comes from
   * navHandlerFieldProvider instead.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<CreateAccountRepository> createAccountRepositoryProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * This provider and the six declared after it are read only in get, after the constructor has
   * returned.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Has the same Provider<NavHandler> type as navHandlerProvider, so only the argument position in
   * create separates the two; swapping the first and last arguments still compiles and swaps their
   * sources.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so factories are made only through create; it stores references and calls no
   * provider.
   */
  private CreateAccountEnterBirthdayViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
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
  public CreateAccountEnterBirthdayViewModel get() {
    // Java evaluates these four arguments left to right, so the navigation, repository, info bar
    // and analytics providers run in that order, before the constructor; the constructor in turn
    // runs before any of the seven values below is handed over.
    CreateAccountEnterBirthdayViewModel instance = newInstance(navHandlerProvider.get(), createAccountRepositoryProvider.get(), infoBarManagerProvider.get(), analyticsProvider.get());
    // Field injection of the shared view model dependencies after construction
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // NavHandler here and NavHandler in the constructor are different types from different
    // providers. Keep them apart.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only after all seven ViewModelInjector calls have completed for this instance.
    return instance;
  }

  /**
   * Public way to build the factory; it forwards the eleven providers unchanged and in the same
   * order, without calling any of them.
   */
  public static CreateAccountEnterBirthdayViewModel_Factory create(
      Provider<NavHandler> navHandlerProvider,
      Provider<CreateAccountRepository> createAccountRepositoryProvider,
      Provider<InfoBarController> infoBarManagerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountEnterBirthdayViewModel_Factory(navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from already-resolved values and makes no ViewModelInjector call, so
   * code calling it directly gets an instance without the seven handovers that get performs.
   */
  public static CreateAccountEnterBirthdayViewModel newInstance(NavHandler navHandler,
      CreateAccountRepository createAccountRepository, InfoBarController infoBarManager,
      AnalyticsTracker analytics) {
    return new CreateAccountEnterBirthdayViewModel(navHandler, createAccountRepository, infoBarManager, analytics);
  }
}

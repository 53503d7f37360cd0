/*
 * Builds a LoginViewModel in two phases for dependency injection. get() first draws one value from
 * each of six providers and passes them to the constructor through newInstance. It then draws
 * seven more values and hands each one, with the new instance, to a ViewModelInjector method. The
 * providers are stored by the private constructor, which is reached only through create, so
 * nothing is resolved until get() runs. Each get() call returns a new LoginViewModel; whether its
 * dependencies are shared depends on how each provider is bound.
 */
package com.torletor.app.features.authenticator.signin.login;

import app.common.base.ViewModelInjector;

import app.dispatch3.LoginViewModel;

import app.navhost.NavHandler;

import analytics.AnalyticsTracker;

import app.auth.AuthApi;

import app.data.AccountManagerWrapper;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import com.squareup.moshi.Moshi;

import appstate.AppStateManager;

import infobar.InfoBarManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * Feeds the NavHandler constructor argument. navHandlerFieldProvider below has the same type but
   * feeds injectNavHandlerField instead, so one get() asks both providers and may receive one
   * object twice or two different objects.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<InfoBarManager> infoBarManagerProvider;

  private final Provider<AuthApi> loginApiServiceProvider;

  private final Provider<AccountManagerWrapper> accountManagerWrapperProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Parameters are positional, and the first and last are both Provider<NavHandler>. Swapping them
   * here or in create still compiles, but it sends the constructor's handler into the field and
   * the field's handler into the constructor.
   */
  private LoginViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarManager> infoBarManagerProvider, Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider,
      Provider<Moshi> moshiProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountManagerWrapperProvider = accountManagerWrapperProvider;
    this.moshiProvider = moshiProvider;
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
  public LoginViewModel get() {
    // The constructor receives exactly these six values and nothing else. The seven values
    // injected below are set only after it returns, so constructor code cannot read them.
    LoginViewModel instance = newInstance(navHandlerProvider.get(), infoBarManagerProvider.get(), loginApiServiceProvider.get(), accountManagerWrapperProvider.get(), moshiProvider.get(), analyticsProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // The instance is returned only after all seven injections finish. If any provider or inject
    // method throws, the exception leaves get() and the partly injected object is dropped.
    return instance;
  }

  /**
   * Static entry point for callers holding providers. It only stores them and calls no get(), so
   * no dependency is resolved until the factory's get() runs.
   */
  public static LoginViewModel_Factory create(Provider<NavHandler> navHandlerProvider,
      Provider<InfoBarManager> infoBarManagerProvider,
      Provider<AuthApi> loginApiServiceProvider,
      Provider<AccountManagerWrapper> accountManagerWrapperProvider, Provider<Moshi> moshiProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new LoginViewModel_Factory(navHandlerProvider, infoBarManagerProvider, loginApiServiceProvider, accountManagerWrapperProvider, moshiProvider, analyticsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds a LoginViewModel from ready values with no provider involved. Unlike get(), it sets
   * none of the seven injected dependencies, so the returned instance lacks them until the
   * ViewModelInjector calls are applied.
   */
  public static LoginViewModel newInstance(NavHandler navHandler, InfoBarManager infoBarManager,
      AuthApi loginApiService, AccountManagerWrapper accountManagerWrapper, Moshi moshi,
      AnalyticsTracker analytics) {
    return new LoginViewModel(navHandler, infoBarManager, loginApiService, accountManagerWrapper, moshi, analytics);
  }
}

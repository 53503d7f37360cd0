package com.torletor.app.features.authenticator.welcome;

import analytics.AnalyticsTracker;

import app.authenticator.welcome.WelcomeViewModel;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import navhost.NavHostHandler;

import navigation.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.splash.SplashScreenHelper;

import com.torletor.app.data.repository.CreateAccountRepository;

import state.AppStateManager;

import infobar.InfoBarController;

import gg.z_2;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import oe.d_2;

/**
 * Builds a WelcomeViewModel in two phases. Six values go to the constructor, then seven are set
 * afterwards through ViewModelInjector. All thirteen lookups run inside get(), one per supplier
 * for each built view model.
 */
public final class WelcomeViewModel_Factory implements d_2 {
  private final d_2 splashScreenHelperProvider;

  private final d_2 navHandlerProvider;

  private final d_2 createAccountRepositoryProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 analyticsProvider;

  private final d_2 externalScopeProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider;

  /**
   * Kept apart from navHandlerProvider. This value is cast to NavHandler and set as a field, while
   * navHandlerProvider's value is cast to NavHostHandler and passed to the constructor.
   */
  private final d_2 navHandlerFieldProvider;

  /**
   * Every parameter has the same type d_2, so the order is purely positional. Swapping two
   * arguments still compiles and only surfaces at get(), as a ClassCastException or a dependency
   * in the wrong slot.
   */
  private WelcomeViewModel_Factory(d_2 splashScreenHelperProvider,
      d_2 navHandlerProvider,
      d_2 createAccountRepositoryProvider,
      d_2 infoBarManagerProvider, d_2 analyticsProvider,
      d_2 externalScopeProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    this.splashScreenHelperProvider = splashScreenHelperProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.createAccountRepositoryProvider = createAccountRepositoryProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.analyticsProvider = analyticsProvider;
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
  public WelcomeViewModel get() {
    // Only these six values reach the constructor. The setters below run after it returns, so the
    // constructor body sees none of their values.
    WelcomeViewModel instance = newInstance((SplashScreenHelper) splashScreenHelperProvider.get(), (NavHostHandler) navHandlerProvider.get(), (CreateAccountRepository) createAccountRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (z_2) externalScopeProvider.get());
    // The field setters run in this fixed order on the finished instance.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  public static WelcomeViewModel_Factory create(
      d_2 splashScreenHelperProvider,
      d_2 navHandlerProvider,
      d_2 createAccountRepositoryProvider,
      d_2 infoBarManagerProvider, d_2 analyticsProvider,
      d_2 externalScopeProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    return new WelcomeViewModel_Factory(splashScreenHelperProvider, navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructor-only path. A caller using it directly gets a view model on which this class has
   * set none of the seven ViewModelInjector fields.
   */
  public static WelcomeViewModel newInstance(SplashScreenHelper splashScreenHelper,
      NavHostHandler navHandler, CreateAccountRepository createAccountRepository,
      InfoBarController infoBarManager, AnalyticsTracker analytics,
      z_2 externalScope) {
    return new WelcomeViewModel(splashScreenHelper, navHandler, createAccountRepository, infoBarManager, analytics, externalScope);
  }
}

/*
 * Creates a WelcomeViewModel in two phases each time get() is called. First, six dependencies are
 * resolved and passed to the constructor through newInstance. Then seven more are resolved and
 * written onto the finished object through ViewModelInjector setters. create() stores the thirteen
 * providers without calling any of them, so nothing is resolved before get(). The providers are
 * raw, so every type check happens as a cast inside get(), and a provider whose value has the
 * wrong type fails there.
 */
package com.torletor.app.features.authenticator.welcome;

import analytics.AnalyticsTracker;

import app.authenticator.welcome.WelcomeViewModel;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.navhost.NavHandler;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.splash.SplashScreenHelper;

import com.torletor.app.data.repository.CreateAccountRepository;

import appstate.AppStateManager;

import infobar.InfoBarController;

import kotlinx.coroutines.CoroutineScope;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  /**
   * This and the next five providers feed the constructor, in the same order as the newInstance
   * parameters.
   */
  private final Provider splashScreenHelperProvider;

  private final Provider navHandlerProvider;

  private final Provider createAccountRepositoryProvider;

  private final Provider infoBarManagerProvider;

  private final Provider analyticsProvider;

  /**
   * Its value must be a kotlinx CoroutineScope and becomes the last constructor argument.
   */
  private final Provider externalScopeProvider;

  /**
   * This and the six fields after it are not constructor inputs; their values are applied by
   * setters once the view model exists.
   */
  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  /**
   * Kept apart from navHandlerProvider. This value is cast to NavHandler and set as a field, while
   * navHandlerProvider's value is cast to NavHandler and passed to the constructor.
   */
  private final Provider navHandlerFieldProvider;

  /**
   * Every parameter has the same type Provider, so the order is purely positional. Swapping two
   * arguments still compiles and only surfaces at get(), as a ClassCastException or a dependency
   * in the wrong slot.
   */
  private WelcomeViewModel_Factory(Provider splashScreenHelperProvider,
      Provider navHandlerProvider,
      Provider createAccountRepositoryProvider,
      Provider infoBarManagerProvider, Provider analyticsProvider,
      Provider externalScopeProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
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
    // Java evaluates these arguments left to right, so the six providers are called in field order
    // before the constructor runs; if any get() or cast throws, no view model is created and no
    // setter runs.
    WelcomeViewModel instance = newInstance((SplashScreenHelper) splashScreenHelperProvider.get(), (NavHandler) navHandlerProvider.get(), (CreateAccountRepository) createAccountRepositoryProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (AnalyticsTracker) analyticsProvider.get(), (CoroutineScope) externalScopeProvider.get());
    // These setters run only after the constructor has returned, so code in the WelcomeViewModel
    // constructor runs before any of these seven values is set.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    // This is a second NavHandler lookup per get(), from a different provider than the
    // constructor's; whether both return one object depends on how the two providers are bound.
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // Each call returns a new WelcomeViewModel, because newInstance always uses new.
    return instance;
  }

  /**
   * Only wraps the providers; a null argument is not checked here and shows up as a
   * NullPointerException on the first get().
   */
  public static WelcomeViewModel_Factory create(
      Provider splashScreenHelperProvider,
      Provider navHandlerProvider,
      Provider createAccountRepositoryProvider,
      Provider infoBarManagerProvider, Provider analyticsProvider,
      Provider externalScopeProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new WelcomeViewModel_Factory(splashScreenHelperProvider, navHandlerProvider, createAccountRepositoryProvider, infoBarManagerProvider, analyticsProvider, externalScopeProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from already resolved values but skips the seven setter injections, so a
   * caller using it directly gets an object without them.
   */
  public static WelcomeViewModel newInstance(SplashScreenHelper splashScreenHelper,
      NavHandler navHandler, CreateAccountRepository createAccountRepository,
      InfoBarController infoBarManager, AnalyticsTracker analytics,
      CoroutineScope externalScope) {
    return new WelcomeViewModel(splashScreenHelper, navHandler, createAccountRepository, infoBarManager, analytics, externalScope);
  }
}

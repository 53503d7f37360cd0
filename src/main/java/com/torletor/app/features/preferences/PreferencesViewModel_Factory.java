/*
 * Builds a PreferencesViewModel in two phases: get() first calls newInstance() with values from
 * the first eight providers to run the constructor, then passes the new instance, with values from
 * the remaining seven providers, to ViewModelInjector setters. Several types are supplied by two
 * separate providers, one for the constructor and one for a setter. Each of the fifteen providers
 * is read once per get(). create() is the only way to obtain the factory, and every get() yields a
 * new view model.
 */
package com.torletor.app.features.preferences;

import app.session.SessionManager;

import app.push.notifications.TruthNotificationManager;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import javax.inject.Provider;

import app.preferences5.PreferencesViewModel;

import app.auth.AuthApi;

import app.preferences.PreferencesManager;

import app.usersettings.UserSettingsService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import app.navhost.NavHandler;

import app.common.base.ViewModelInjector;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

/**
 * Each field holds the provider for one dependency, and get() reads each one afresh on every call.
 */
public final class PreferencesViewModel_Factory implements Provider {
  private final Provider truthNotificationManagerProvider;

  private final Provider truthAppAuthStateManagerProvider;

  private final Provider infoBarManagerProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider sessionManagerProvider;

  /**
   * Must yield an AuthApi, because get() casts it to that type for the constructor's sixth
   * argument.
   */
  private final Provider loginApiServiceProvider;

  private final Provider preferencesManagerProvider;

  private final Provider userSettingsServiceProvider;

  /**
   * Feeds setAccountsApiService after construction, while accountsApiServiceProvider feeds the
   * constructor.
   */
  private final Provider accountsApiServiceProvider2;

  private final Provider userRelationshipsCacheProvider;

  /**
   * Must yield a GroupRelationshipStore, the type get() casts it to.
   */
  private final Provider groupRelationshipsCacheProvider;

  /**
   * Feeds setPreferencesManager, while preferencesManagerProvider feeds the constructor.
   */
  private final Provider preferencesManagerProvider2;

  private final Provider appStateManagerProvider;

  /**
   * Feeds setSessionManager, while sessionManagerProvider feeds the constructor.
   */
  private final Provider sessionManagerProvider2;

  private final Provider navHandlerFieldProvider;

  /**
   * Parameter order is positional and mirrors the fields: the first eight feed the constructor and
   * the last seven feed the setters.
   */
  private PreferencesViewModel_Factory(
      Provider truthNotificationManagerProvider,
      Provider truthAppAuthStateManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider sessionManagerProvider,
      Provider loginApiServiceProvider,
      Provider preferencesManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider2,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    this.truthNotificationManagerProvider = truthNotificationManagerProvider;
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Providers are read in parameter order, and the constructor must run before any setter
    // because the setters need the built instance.
    PreferencesViewModel instance = newInstance((TruthNotificationManager) truthNotificationManagerProvider.get(), (TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (AccountsApiService) accountsApiServiceProvider.get(), (SessionManager) sessionManagerProvider.get(), (AuthApi) loginApiServiceProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Members of the base view model are injected after construction.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // If any provider, cast or setter throws, the exception propagates and the partly injected
    // instance is dropped.
    return instance;
  }

  /**
   * Every parameter is a raw Provider, so swapping two arguments still compiles. The misrouted
   * values then surface only when a cast in get() fails, or never for same-typed pairs such as the
   * two session manager providers.
   */
  public static PreferencesViewModel_Factory create(
      Provider truthNotificationManagerProvider,
      Provider truthAppAuthStateManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider sessionManagerProvider,
      Provider loginApiServiceProvider,
      Provider preferencesManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider2,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    return new PreferencesViewModel_Factory(truthNotificationManagerProvider, truthAppAuthStateManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, sessionManagerProvider, loginApiServiceProvider, preferencesManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor phase, so a view model built here lacks the seven members that get()
   * sets afterwards.
   */
  public static PreferencesViewModel newInstance(TruthNotificationManager truthNotificationManager,
      TruthAppAuthStateManager truthAppAuthStateManager, InfoBarController infoBarManager,
      AccountsApiService accountsApiService, SessionManager sessionManager,
      AuthApi loginApiService, PreferencesManager preferencesManager,
      UserSettingsService userSettingsService) {
    return new PreferencesViewModel(truthNotificationManager, truthAppAuthStateManager, infoBarManager, accountsApiService, sessionManager, loginApiService, preferencesManager, userSettingsService);
  }
}

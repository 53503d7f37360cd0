package com.torletor.app.features.preferences;

import app.session.SessionManager;

import app.push.notifications.TruthNotificationManager;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import oe.d_2;

import app.preferences5.PreferencesViewModel;

import app.auth.AuthApi;

import app.preferences.PreferencesManager;

import app.usersettings.UserSettingsService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import navhandler.ViewModelNavHandler;

import app.common.base.ViewModelInjector;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

/**
 * Builds a PreferencesViewModel from fifteen held providers. The first eight feed the constructor,
 * and the last seven feed members that are set after construction.
 */
public final class PreferencesViewModel_Factory implements d_2 {
  private final d_2 truthNotificationManagerProvider;

  private final d_2 truthAppAuthStateManagerProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 loginApiServiceProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 userSettingsServiceProvider;

  private final d_2 accountsApiServiceProvider2;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider2;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider2;

  private final d_2 navHandlerFieldProvider;

  /**
   * This only stores the providers. Nothing is read from them until get() runs.
   */
  private PreferencesViewModel_Factory(
      d_2 truthNotificationManagerProvider,
      d_2 truthAppAuthStateManagerProvider,
      d_2 infoBarManagerProvider,
      d_2 accountsApiServiceProvider,
      d_2 sessionManagerProvider,
      d_2 loginApiServiceProvider,
      d_2 preferencesManagerProvider,
      d_2 userSettingsServiceProvider,
      d_2 accountsApiServiceProvider2,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider2,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider2,
      d_2 navHandlerFieldProvider) {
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

  /**
   * Each call builds a new view model and reads every provider exactly once.
   */
  @Override
  public PreferencesViewModel get() {
    // The constructor arguments come from the first eight providers, in this exact order. If any
    // provider holds a different type, its cast throws ClassCastException and no instance is
    // returned.
    PreferencesViewModel instance = newInstance((TruthNotificationManager) truthNotificationManagerProvider.get(), (TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (AccountsApiService) accountsApiServiceProvider.get(), (SessionManager) sessionManagerProvider.get(), (AuthApi) loginApiServiceProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Members of the base view model are injected after construction.
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider2.get());
    // The accounts service, preferences manager and session manager are each read again from a
    // second provider. Nothing here makes them the same objects that the constructor received.
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, (ViewModelNavHandler) navHandlerFieldProvider.get());
    // The instance is returned only after all seven setters have run, so callers never receive one
    // with those members unset.
    return instance;
  }

  /**
   * Every parameter has the same type, so a wrong order still compiles. The order must match the
   * constructor and the way get() reads the fields, or the casts fail at runtime.
   */
  public static PreferencesViewModel_Factory create(
      d_2 truthNotificationManagerProvider,
      d_2 truthAppAuthStateManagerProvider,
      d_2 infoBarManagerProvider,
      d_2 accountsApiServiceProvider,
      d_2 sessionManagerProvider,
      d_2 loginApiServiceProvider,
      d_2 preferencesManagerProvider,
      d_2 userSettingsServiceProvider,
      d_2 accountsApiServiceProvider2,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider2,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider2,
      d_2 navHandlerFieldProvider) {
    return new PreferencesViewModel_Factory(truthNotificationManagerProvider, truthAppAuthStateManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, sessionManagerProvider, loginApiServiceProvider, preferencesManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * This builds the view model without the seven member setters that get() applies. An instance
   * made here has none of those members set.
   */
  public static PreferencesViewModel newInstance(TruthNotificationManager truthNotificationManager,
      TruthAppAuthStateManager truthAppAuthStateManager, InfoBarController infoBarManager,
      AccountsApiService accountsApiService, SessionManager sessionManager,
      AuthApi loginApiService, PreferencesManager preferencesManager,
      UserSettingsService userSettingsService) {
    return new PreferencesViewModel(truthNotificationManager, truthAppAuthStateManager, infoBarManager, accountsApiService, sessionManager, loginApiService, preferencesManager, userSettingsService);
  }
}

package com.torletor.app.features.usersettings.twofactorauth.enable;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import navhost.MainNavHandler;
import navigation.NavHandler;
import oe.d_2;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.twofactor.enable.Enable2FAStartViewModel;
import app.usersettings.UserSettingsService;

/**
 * Builds an Enable2FAStartViewModel from ten suppliers. Three feed the constructor, and seven fill
 * the inherited base view-model members afterwards.
 */
public final class Enable2FAStartViewModel_Factory implements d_2 {
  private final d_2 navHandlerProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 userSettingsServiceProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 navHandlerFieldProvider;

  /**
   * Each parameter is stored in the field at the same position. Since all share one type, a swap
   * compiles but fails at a cast in get().
   */
  private Enable2FAStartViewModel_Factory(d_2 navHandlerProvider,
      d_2 infoBarManagerProvider,
      d_2 userSettingsServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public Enable2FAStartViewModel get() {
    // Every call builds a new view model from fresh supplier calls. A mistyped supplier throws
    // ClassCastException at its cast.
    Enable2FAStartViewModel instance = newInstance((MainNavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    // These members are set only after construction, so the constructor cannot rely on them.
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    // This supplier is separate from the MainNavHandler supplier given to the constructor.
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Suppliers are passed positionally, in the constructor's order.
   */
  public static Enable2FAStartViewModel_Factory create(
      d_2 navHandlerProvider, d_2 infoBarManagerProvider,
      d_2 userSettingsServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    return new Enable2FAStartViewModel_Factory(navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Direct construction, without assigning the inherited members.
   */
  public static Enable2FAStartViewModel newInstance(MainNavHandler mainNavHandler,
      InfoBarManager infoBarManager, UserSettingsService userSettingsService) {
    return new Enable2FAStartViewModel(mainNavHandler, infoBarManager, userSettingsService);
  }
}

package com.torletor.app.features.usersettings.twofactorauth.enable;

import accounts.AccountsApiService;
import androidx.lifecycle.SavedStateHandle;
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
import app.twofactor.enable.Enable2FASetUpViewModel;
import app.usersettings.UserSettingsService;

/**
 * Builds an Enable2FASetUpViewModel from twelve suppliers. Five, including the SavedStateHandle,
 * feed the constructor, and seven fill the inherited base view-model members afterwards.
 */
public final class Enable2FASetUpViewModel_Factory implements d_2 {
  private final d_2 savedStateHandleProvider;

  private final d_2 preferencesManagerProvider;

  private final d_2 navHandlerProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 userSettingsServiceProvider;

  private final d_2 accountsApiServiceProvider;

  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 preferencesManagerProvider2;

  private final d_2 appStateManagerProvider;

  private final d_2 sessionManagerProvider;

  private final d_2 navHandlerFieldProvider;

  /**
   * Each parameter is stored in the field at the same position. All parameters share one type, so
   * a swap compiles but fails at a cast in get().
   */
  private Enable2FASetUpViewModel_Factory(d_2 savedStateHandleProvider,
      d_2 preferencesManagerProvider, d_2 navHandlerProvider,
      d_2 infoBarManagerProvider,
      d_2 userSettingsServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider2,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider2 = preferencesManagerProvider2;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public Enable2FASetUpViewModel get() {
    // Each call builds a new view model, taking the SavedStateHandle from its supplier at that
    // moment. A supplier of the wrong type throws ClassCastException here.
    Enable2FASetUpViewModel instance = newInstance((SavedStateHandle) savedStateHandleProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (MainNavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    // These members are assigned only after the constructor returns, so construction cannot rely
    // on them.
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    // This supplier is separate from the constructor's PreferencesManager supplier, so the two
    // objects may differ.
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Suppliers are positional and follow the constructor's order.
   */
  public static Enable2FASetUpViewModel_Factory create(
      d_2 savedStateHandleProvider,
      d_2 preferencesManagerProvider,
      d_2 navHandlerProvider, d_2 infoBarManagerProvider,
      d_2 userSettingsServiceProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 preferencesManagerProvider2,
      d_2 appStateManagerProvider,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider) {
    return new Enable2FASetUpViewModel_Factory(savedStateHandleProvider, preferencesManagerProvider, navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Direct construction. Unlike get(), it does not assign the inherited members.
   */
  public static Enable2FASetUpViewModel newInstance(SavedStateHandle savedStateHandle,
      PreferencesManager preferencesManager, MainNavHandler mainNavHandler,
      InfoBarManager infoBarManager, UserSettingsService userSettingsService) {
    return new Enable2FASetUpViewModel(savedStateHandle, preferencesManager, mainNavHandler, infoBarManager, userSettingsService);
  }
}

/*
 * Builds Enable2FAStartViewModel objects for the container from ten stored suppliers. get()
 * resolves three for the constructor through newInstance(), then resolves the other seven and
 * passes each to a ViewModelInjector setter on the new object before returning it. Unlike the
 * other two-factor factories, this constructor takes no preferences, so the single
 * PreferencesManager supplier is used only for the base member. The supplier references set at
 * creation are the only state.
 */
package com.torletor.app.features.usersettings.twofactorauth.enable;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarManager;
import app.navhost.NavHandler;
import app.navhost.NavHandler;
import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.twofactor.enable.Enable2FAStartViewModel;
import app.usersettings.UserSettingsService;

public final class Enable2FAStartViewModel_Factory implements Provider {
  /**
   * Its value reaches the constructor as mainNavHandler.
   */
  private final Provider navHandlerProvider;

  private final Provider infoBarManagerProvider;

  private final Provider userSettingsServiceProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  /**
   * The only PreferencesManager supplier here. It is read after construction, for the base member
   * alone.
   */
  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, with construction through create(). It stores references and resolves nothing.
   */
  private Enable2FAStartViewModel_Factory(Provider navHandlerProvider,
      Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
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
    // The three suppliers run left to right, and each result is cast. A wrong type throws
    // ClassCastException here, before any ViewModelInjector call.
    Enable2FAStartViewModel instance = newInstance((NavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    // This supplier is separate from the NavHandler supplier given to the constructor.
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // Nothing is cached, so each get() returns a separate instance.
    return instance;
  }

  /**
   * Ten raw Provider parameters are bound by position. Passing navHandlerFieldProvider first and
   * navHandlerProvider last still type-checks, because both yield NavHandler, so the swap would go
   * unnoticed.
   */
  public static Enable2FAStartViewModel_Factory create(
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new Enable2FAStartViewModel_Factory(navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Makes the view model from three resolved values without any of the base-member injection that
   * get() adds.
   */
  public static Enable2FAStartViewModel newInstance(NavHandler mainNavHandler,
      InfoBarManager infoBarManager, UserSettingsService userSettingsService) {
    return new Enable2FAStartViewModel(mainNavHandler, infoBarManager, userSettingsService);
  }
}

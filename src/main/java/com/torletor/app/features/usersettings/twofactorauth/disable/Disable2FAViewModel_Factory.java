/*
 * Supplies Disable2FAViewModel instances to the container as a dagger.internal.Factory. create()
 * records eleven suppliers. Each get() resolves four of them for the constructor through
 * newInstance(), then resolves seven more and hands them to ViewModelInjector to fill the members
 * inherited from the base view model. Preferences come from two separate suppliers, one for the
 * constructor and one for the base member, and the navigation handler is split the same way.
 */
package com.torletor.app.features.usersettings.twofactorauth.disable;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import app.common.base.ViewModelInjector;
import app.disable2fa.Disable2FAViewModel;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import app.navhost.NavHandler;
import dagger.internal.Factory;

import javax.inject.Provider;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.usersettings.UserSettingsService;

public final class Disable2FAViewModel_Factory implements Factory {
  private final Provider preferencesManagerProvider;

  private final Provider navHandlerProvider;

  /**
   * Despite the name, get() casts this supplier's value to InfoBarController, the type the
   * constructor takes.
   */
  private final Provider infoBarManagerProvider;

  private final Provider userSettingsServiceProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  /**
   * Read only for the base preferences member. preferencesManagerProvider feeds the constructor,
   * so the two places may hold different objects if the suppliers are not shared.
   */
  private final Provider preferencesManagerProvider2;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so construction goes through create(). It stores references only, and no supplier is
   * called here.
   */
  private Disable2FAViewModel_Factory(Provider preferencesManagerProvider,
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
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
  public Disable2FAViewModel get() {
    // The four constructor suppliers are called left to right. A value of the wrong type fails at
    // its cast with ClassCastException before the view model is built.
    Disable2FAViewModel instance = newInstance((PreferencesManager) preferencesManagerProvider.get(), (NavHandler) navHandlerProvider.get(), (InfoBarController) infoBarManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // Field injection of the members inherited from the base view model
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    // Uses the second preferences supplier, not the one given to the constructor on the first line
    // of get().
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider2.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // A fresh object on each call, since nothing is cached.
    return instance;
  }

  /**
   * All eleven parameters are raw Provider, so a swap between neighbours such as
   * navHandlerProvider and infoBarManagerProvider compiles. It only shows up as ClassCastException
   * when get() first casts the misplaced value.
   */
  public static Disable2FAViewModel_Factory create(
      Provider preferencesManagerProvider,
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider2,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new Disable2FAViewModel_Factory(preferencesManagerProvider, navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider2, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from already resolved values and skips every ViewModelInjector call that
   * get() makes.
   */
  public static Disable2FAViewModel newInstance(PreferencesManager preferencesManager,
      NavHandler mainNavHandler, InfoBarController infoBarManager,
      UserSettingsService userSettingsService) {
    return new Disable2FAViewModel(preferencesManager, mainNavHandler, infoBarManager, userSettingsService);
  }
}

/*
 * Builds DeleteAccountConfirmViewModel objects on request through the javax.inject Provider
 * interface. Ten providers are stored by create. Each get call asks each provider once: three feed
 * the constructor through newInstance, and the other seven are passed, after construction, to
 * ViewModelInjector methods on the new object. The stored providers are the only state, so each
 * get yields a separate instance built from whatever the providers return at that moment.
 */
package com.torletor.app.features.usersettings.deleteaccount;

import app.deleteaccount.DeleteAccountConfirmViewModel;

import app.usersettings.UserSettingsService;

import app.navhost.NavHandler;

import infobar.InfoBarManager;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

public final class DeleteAccountConfirmViewModel_Factory implements Provider {
  /**
   * Gives navhost.NavHandler for the constructor. navHandlerFieldProvider gives
   * app.navhost.NavHandler, a different type, so swapping the two fails at the casts.
   */
  private final Provider navHandlerProvider;

  private final Provider infoBarManagerProvider;

  private final Provider userSettingsServiceProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so create is the only entry point. The providers are kept as given, and a null one
   * surfaces as a NullPointerException in get rather than here.
   */
  private DeleteAccountConfirmViewModel_Factory(
      Provider navHandlerProvider, Provider infoBarManagerProvider,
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
  public DeleteAccountConfirmViewModel get() {
    // Only these three values reach the constructor, so it cannot rely on anything the injector
    // calls below supply. Each raw provider result is cast, and a provider returning the wrong
    // type throws ClassCastException here before any injection starts.
    DeleteAccountConfirmViewModel instance = newInstance((NavHandler) navHandlerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (UserSettingsService) userSettingsServiceProvider.get());
    // The seven injections run in a fixed order with one provider call each. If any throws, the
    // instance built above is discarded and the exception propagates out of get.
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    // Reads navHandlerFieldProvider, separate from navHandlerProvider used at construction. Each
    // is called once per get, so the two handlers are one object only if both providers return the
    // same one.
    ViewModelInjector.injectNavHandlerField(instance, (app.navhost.NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Parameter order must match the constructor exactly. All ten are raw Provider, so a swap
   * compiles and appears only as a cast failure when get runs.
   */
  public static DeleteAccountConfirmViewModel_Factory create(
      Provider navHandlerProvider, Provider infoBarManagerProvider,
      Provider userSettingsServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new DeleteAccountConfirmViewModel_Factory(navHandlerProvider, infoBarManagerProvider, userSettingsServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructs with the three constructor arguments alone. An object built here directly receives
   * none of the seven values that get injects afterwards.
   */
  public static DeleteAccountConfirmViewModel newInstance(NavHandler navHandler,
      InfoBarManager infoBarManager, UserSettingsService userSettingsService) {
    return new DeleteAccountConfirmViewModel(navHandler, infoBarManager, userSettingsService);
  }
}

/*
 * Builds DeleteAccountViewModel objects on request through the javax.inject Provider interface.
 * create stores ten providers. Each get asks every provider once: a session manager, an info bar
 * manager and an AuthApi go to the constructor through newInstance, then seven more values are
 * handed to ViewModelInjector on the new object. The stored providers are the only state, so each
 * get returns a new instance.
 */
package com.torletor.app.features.usersettings.deleteaccount;

import app.deleteaccount.DeleteAccountViewModel;

import app.session.SessionManager;

import infobar.InfoBarManager;

import app.auth.AuthApi;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.navhost.NavHandler;

public final class DeleteAccountViewModel_Factory implements Provider {
  /**
   * Feeds the constructor's session manager argument. sessionManagerProvider2 is read separately
   * for the injected session manager.
   */
  private final Provider sessionManagerProvider;

  private final Provider infoBarManagerProvider;

  private final Provider loginApiServiceProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  /**
   * Called on its own in get, apart from sessionManagerProvider. So the constructor argument and
   * the injected session manager are one object only if both providers return the same one.
   */
  private final Provider sessionManagerProvider2;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so create is the only entry point. Providers are stored without checks, and a null
   * one throws NullPointerException only once get calls it.
   */
  private DeleteAccountViewModel_Factory(Provider sessionManagerProvider,
      Provider infoBarManagerProvider,
      Provider loginApiServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2, Provider navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // The cast to AuthApi means loginApiServiceProvider must yield an AuthApi, or
    // ClassCastException is thrown here. The constructor runs before the seven injections below
    // and cannot see their values.
    DeleteAccountViewModel instance = newInstance((SessionManager) sessionManagerProvider.get(), (InfoBarManager) infoBarManagerProvider.get(), (AuthApi) loginApiServiceProvider.get());
    // Injections follow field order with one provider call each. An exception from any of them
    // abandons the half-built instance and propagates out of get.
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider2.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Arguments must follow constructor order. Both session manager providers are raw Provider of
   * the same shape, so passing them swapped compiles and changes which value goes where without
   * any error.
   */
  public static DeleteAccountViewModel_Factory create(
      Provider sessionManagerProvider,
      Provider infoBarManagerProvider,
      Provider loginApiServiceProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    return new DeleteAccountViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, loginApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Builds from the three constructor arguments only. Callers using this directly get none of the
   * values get injects afterwards.
   */
  public static DeleteAccountViewModel newInstance(SessionManager sessionManager,
      InfoBarManager infoBarManager, AuthApi loginApiService) {
    return new DeleteAccountViewModel(sessionManager, infoBarManager, loginApiService);
  }
}

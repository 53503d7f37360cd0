/*
 * Builds DiscoverabilityViewModel objects on request through the javax.inject Provider interface.
 * create stores nine providers. Each get asks every provider once: a session manager and an info
 * bar manager go to the constructor through newInstance, then seven values are passed to
 * ViewModelInjector methods on the new object. The stored providers are the only state, so each
 * get yields a separate instance.
 */
package com.torletor.app.features.usersettings.discoverability;

import app.constants.DiscoverabilityViewModel;

import app.session.SessionManager;

import infobar.InfoBarManager;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.navhost.NavHandler;

public final class DiscoverabilityViewModel_Factory implements Provider {
  /**
   * Serves only the constructor argument. The injected session manager comes from
   * sessionManagerProvider2, a separate call, so the two match only if both providers return the
   * same object.
   */
  private final Provider sessionManagerProvider;

  private final Provider infoBarManagerProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider2;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so create is the only entry point. Providers are kept as given, and a null one fails
   * with NullPointerException only when get calls it.
   */
  private DiscoverabilityViewModel_Factory(Provider sessionManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2, Provider navHandlerFieldProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public DiscoverabilityViewModel get() {
    // Both constructor values are cast from raw provider results, and a wrong type throws
    // ClassCastException before any injection. The constructor cannot see any value injected
    // below.
    DiscoverabilityViewModel instance = newInstance((SessionManager) sessionManagerProvider.get(), (InfoBarManager) infoBarManagerProvider.get());
    // Seven injections run in a fixed order, one provider call each. An exception from any of them
    // abandons the instance and propagates out of get.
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
   * Arguments must follow constructor order. Since all nine are raw Provider, a swapped pair
   * compiles and surfaces only as a cast failure, or goes unnoticed for the two session manager
   * slots.
   */
  public static DiscoverabilityViewModel_Factory create(
      Provider sessionManagerProvider,
      Provider infoBarManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider2,
      Provider navHandlerFieldProvider) {
    return new DiscoverabilityViewModel_Factory(sessionManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Constructs from the two constructor arguments only. An object made here directly receives none
   * of the seven values that get injects.
   */
  public static DiscoverabilityViewModel newInstance(SessionManager sessionManager,
      InfoBarManager infoBarManager) {
    return new DiscoverabilityViewModel(sessionManager, infoBarManager);
  }
}

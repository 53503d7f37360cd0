/*
 * Builds a CredentialToRecoverViewModel, the type imported from the selnerel package, in two
 * phases. get() passes a single NavHandler to its constructor through newInstance, then draws
 * seven shared dependencies and sets each on the instance through ViewModelInjector. The private
 * constructor is reachable only via create, which stores the eight providers without resolving
 * them.
 */
package com.torletor.app.features.authenticator.signin.selnerel;

import selnerel.CredentialToRecoverViewModel;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import appstate.AppStateManager;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CredentialToRecoverViewModel_Factory implements Factory<CredentialToRecoverViewModel> {
  /**
   * Feeds the sole constructor argument. navHandlerFieldProvider has the same type but feeds
   * injectNavHandlerField instead, and each get() asks both providers.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Qualified because NavHandler is a different type from the imported
   * NavHandler.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Of the eight positional parameters, the first and last share the type Provider<NavHandler>.
   * Swapping them in a call still compiles while exchanging the constructor's handler and the
   * injected one.
   */
  private CredentialToRecoverViewModel_Factory(Provider<NavHandler> navHandlerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.navHandlerProvider = navHandlerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CredentialToRecoverViewModel get() {
    // The constructor sees only the NavHandler; the other seven values are set after it returns.
    CredentialToRecoverViewModel instance = newInstance(navHandlerProvider.get());
    // Member injection of the shared dependencies
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned after all seven injections. If a provider or injector call throws, get() exits with
    // that exception and returns no instance.
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static CredentialToRecoverViewModel_Factory create(
      Provider<NavHandler> navHandlerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CredentialToRecoverViewModel_Factory(navHandlerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Returns a view model built from the NavHandler alone, without any of the seven values that
   * get() injects.
   */
  public static CredentialToRecoverViewModel newInstance(NavHandler navHandler) {
    return new CredentialToRecoverViewModel(navHandler);
  }
}

/*
 * Supplies CountryCodeSelectionViewModel instances to Dagger from eight providers. Only the
 * country codes cache goes to the constructor, through newInstance; the other seven values are set
 * afterwards, in a fixed order, by ViewModelInjector calls on the built object. Each get call asks
 * every provider once and returns a new view model, while whether the services it receives are
 * shared depends on their bindings. The constructor is private, so create is the only way to build
 * the factory.
 */
package com.torletor.app.features.authenticator.countrycode;

import accounts.AccountsApiService;

import appstate.AppStateManager;

import app.feed.cache.CountryCodesListCache;



import app.groups.GroupRelationshipStore;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

public final class CountryCodeSelectionViewModel_Factory implements Factory<CountryCodeSelectionViewModel> {
  /**
   * The sole constructor dependency; every other provider here feeds member injection after
   * construction.
   */
  private final Provider<CountryCodesListCache> countryCodesListCacheProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * This provider and the five after it serve only the ViewModelInjector calls in get.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the NavHandler set by injectNavHandlerField, the last step in get.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  private CountryCodeSelectionViewModel_Factory(
      Provider<CountryCodesListCache> countryCodesListCacheProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.countryCodesListCacheProvider = countryCodesListCacheProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public CountryCodeSelectionViewModel get() {
    // Construction comes first because each ViewModelInjector call below needs an existing
    // instance to write into.
    CountryCodeSelectionViewModel instance = newInstance(countryCodesListCacheProvider.get());
    // Member injection starts only after the constructor has returned, so none of these seven
    // values is available while the constructor runs.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Takes the eight providers in the same order as the private constructor and passes them
   * straight through; every provider type differs, so a wrong order fails to compile.
   */
  public static CountryCodeSelectionViewModel_Factory create(
      Provider<CountryCodesListCache> countryCodesListCacheProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CountryCodeSelectionViewModel_Factory(countryCodesListCacheProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from the cache alone and skips the seven member injections that get
   * performs afterwards.
   */
  public static CountryCodeSelectionViewModel newInstance(
      CountryCodesListCache countryCodesListCache) {
    return new CountryCodeSelectionViewModel(countryCodesListCache);
  }
}

/*
 * Builds DeleteAccountCompletedViewModel objects on request through the javax.inject Provider
 * interface. The factory keeps eight providers given once through create, and each get call draws
 * one fresh value from every one of them. The auth state manager goes to the constructor through
 * newInstance, and the other seven are handed to ViewModelInjector methods on the new object.
 * Nothing is fetched until get runs, and calls share no state beyond the stored providers.
 */
package com.torletor.app.features.usersettings.deleteaccount;

import app.deleteaccount.DeleteAccountCompletedViewModel;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import app.common.base.ViewModelInjector;

import accounts.AccountsApiService;

import javax.inject.Provider;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

public final class DeleteAccountCompletedViewModel_Factory implements Provider {
  private final Provider truthAppAuthStateManagerProvider;

  private final Provider accountsApiServiceProvider;

  private final Provider userRelationshipsCacheProvider;

  private final Provider groupRelationshipsCacheProvider;

  private final Provider preferencesManagerProvider;

  private final Provider appStateManagerProvider;

  private final Provider sessionManagerProvider;

  private final Provider navHandlerFieldProvider;

  /**
   * Private, so create is the only way to build the factory. The providers are stored unchecked,
   * so a null one fails with a NullPointerException only when get reaches it.
   */
  private DeleteAccountCompletedViewModel_Factory(
      Provider truthAppAuthStateManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    this.truthAppAuthStateManagerProvider = truthAppAuthStateManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public DeleteAccountCompletedViewModel get() {
    // The constructor runs before any ViewModelInjector call below, so of all these values only
    // the auth state manager is available to it. Provider is raw, so each get returns Object, and
    // the cast throws ClassCastException if a provider yields another type.
    DeleteAccountCompletedViewModel instance = newInstance((TruthAppAuthStateManager) truthAppAuthStateManagerProvider.get());
    // Providers are asked in field order, one call each. If any get or inject call throws, the
    // half-built instance is dropped and the exception reaches the caller.
    ViewModelInjector.injectAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, (AppStateManager) appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Takes the providers in constructor parameter order. Since all are raw Provider, passing two
   * swapped still compiles and shows up only as a cast failure in get.
   */
  public static DeleteAccountCompletedViewModel_Factory create(
      Provider truthAppAuthStateManagerProvider,
      Provider accountsApiServiceProvider,
      Provider userRelationshipsCacheProvider,
      Provider groupRelationshipsCacheProvider,
      Provider preferencesManagerProvider,
      Provider appStateManagerProvider,
      Provider sessionManagerProvider,
      Provider navHandlerFieldProvider) {
    return new DeleteAccountCompletedViewModel_Factory(truthAppAuthStateManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from its constructor argument only, so an object made here directly gets
   * none of the seven values that get injects.
   */
  public static DeleteAccountCompletedViewModel newInstance(
      TruthAppAuthStateManager truthAppAuthStateManager) {
    return new DeleteAccountCompletedViewModel(truthAppAuthStateManager);
  }
}

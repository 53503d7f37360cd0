/*
 * Supplies CreateAccountCompletedViewModel instances to Dagger from nine providers. Each get call
 * builds the view model from a SavedStateHandle and a TruthAppAuthStateManager through
 * newInstance, then sets seven members through ViewModelInjector in a fixed sequence that ends
 * with the NavHandler. The constructor is private, so create is the entry point, and every get
 * call yields a new object.
 */
package com.torletor.app.features.authenticator.createaccount;

import app.authenticator.createaccount.CreateAccountCompletedViewModel;

import accounts.AccountsApiService;

import androidx.lifecycle.SavedStateHandle;

import appstate.AppStateManager;

import com.torletor.app.features.startup.TruthAppAuthStateManager;

import app.groups.GroupRelationshipStore;

import app.common.base.ViewModelInjector;

import app.navhost.NavHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import relationships.UserRelationshipsCache;

public final class CreateAccountCompletedViewModel_Factory implements Factory<CreateAccountCompletedViewModel> {
  /**
   * Feeds the first constructor argument; get asks it once per view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Second and last constructor argument.
   */
  private final Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider;

  /**
   * First of the seven providers used only for member injection after construction.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  private CreateAccountCompletedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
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
  public CreateAccountCompletedViewModel get() {
    // Only these two constructor values are in place while the constructor runs; everything else
    // is set afterwards.
    CreateAccountCompletedViewModel instance = newInstance(savedStateHandleProvider.get(), truthAppAuthStateManagerProvider.get());
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The NavHandler is injected last; unlike the two account creation factories beside it, this
    // view model receives no NavHandler in its constructor.
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * The nine providers must follow the private constructor's order; all nine types differ, so a
   * wrong order fails to compile rather than silently mixing dependencies.
   */
  public static CreateAccountCompletedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TruthAppAuthStateManager> truthAppAuthStateManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new CreateAccountCompletedViewModel_Factory(savedStateHandleProvider, truthAppAuthStateManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model without member injection, so this path does not set the seven members
   * that get injects.
   */
  public static CreateAccountCompletedViewModel newInstance(SavedStateHandle savedStateHandle,
      TruthAppAuthStateManager truthAppAuthStateManager) {
    return new CreateAccountCompletedViewModel(savedStateHandle, truthAppAuthStateManager);
  }
}

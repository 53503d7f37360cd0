/*
 * Builds a NewChatViewModel in two steps. newInstance runs its constructor with three values, then
 * get() writes seven more values into the instance through static ViewModelInjector setters before
 * returning it. create is the only way to obtain the factory, and it just holds the ten providers;
 * none is read until get() is called. Because the setters run after the constructor, the
 * constructor cannot use any value they supply.
 */
package com.torletor.app.features.messaging.newchat;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.groups.GroupRelationshipStore;

import newchat.NewChatViewModel;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

import relationships.UserRelationshipsCache;

/**
 * Implements Dagger's Factory, which extends Provider, so callers reach the view model through
 * get().
 */
public final class NewChatViewModel_Factory implements Factory<NewChatViewModel> {
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * A second AccountsApiService provider, read separately from the first. The constructor argument
   * and the base field each come from their own get() call, so whether they are the same object
   * depends on how the provider is bound.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  private NewChatViewModel_Factory(Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public NewChatViewModel get() {
    // The three constructor providers are read first, in argument order, before any of the seven
    // setter providers.
    NewChatViewModel instance = newInstance(accountsApiServiceProvider.get(), savedStateHandleProvider.get(), infoBarManagerProvider.get());
    // Fill the fields declared by the base view model.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    // Each setter reads its provider only at this point. If a provider throws, the partly filled
    // instance is dropped and never returned.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Reached only after all seven setters have run.
    return instance;
  }

  public static NewChatViewModel_Factory create(
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    // Stores the ten providers without calling any of them.
    return new NewChatViewModel_Factory(accountsApiServiceProvider, savedStateHandleProvider, infoBarManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Gives a view model holding only the constructor values; get() is the only code here that sets
   * the seven base fields.
   */
  public static NewChatViewModel newInstance(AccountsApiService accountsApiService,
      SavedStateHandle savedStateHandle, InfoBarController infoBarManager) {
    return new NewChatViewModel(accountsApiService, savedStateHandle, infoBarManager);
  }
}

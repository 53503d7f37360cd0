/*
 * Builds a ChatDetailsViewModel in two stages: the constructor receives saved state, the
 * chat-details interactors and an info-bar controller, then seven further values are handed to the
 * instance through ViewModelInjector setters. create captures ten providers, get runs both stages
 * on every call, and newInstance performs only the constructor stage. Implementing
 * dagger.internal.Factory lets Dagger use this class wherever a provider of the view model is
 * required.
 */
package com.torletor.app.features.messaging.chat.details;

import app.chatdetails.ChatDetailsViewModel;

import chat.details.ChatDetailsInteractors;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import javax.inject.Provider;
import dagger.internal.Factory;

import accounts.AccountsApiService;
import relationships.UserRelationshipsCache;
import app.groups.GroupRelationshipStore;
import app.preferences.PreferencesManager;
import appstate.AppStateManager;
import app.session.SessionManager;
import app.navhost.NavHandler;

public final class ChatDetailsViewModel_Factory implements Factory<ChatDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ChatDetailsInteractors> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the value passed to ViewModelInjector.setNavHandlerField; like the six providers
   * above it, it plays no part in construction.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only from create; the ten references are stored without null
   * checks, and a null one fails only when get dereferences it.
   */
  private ChatDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChatDetailsInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ChatDetailsViewModel get() {
    // Construction must finish before the setter calls can receive the instance, so nothing
    // ChatDetailsViewModel's constructor runs can rely on the seven values set below; a dependency
    // the constructor needs has to be added to newInstance instead.
    ChatDetailsViewModel instance = newInstance(savedStateHandleProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get());
    // Members injected after construction.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Each provider is resolved just before its own setter; if one throws, get propagates the
    // exception and the partly injected instance is never returned.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * The argument order here must follow the private constructor's; the last seven parameters are
   * only used by get's setter calls.
   */
  public static ChatDetailsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChatDetailsInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ChatDetailsViewModel_Factory(savedStateHandleProvider, interactorsProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Runs the constructor stage alone: a view model built only through this method has not been
   * given any of the seven values that get passes to ViewModelInjector.
   */
  public static ChatDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ChatDetailsInteractors interactors, InfoBarController infoBarManager) {
    return new ChatDetailsViewModel(savedStateHandle, interactors, infoBarManager);
  }
}

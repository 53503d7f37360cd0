/*
 * Builds ChatMessageViewReactionsBottomSheetViewModel instances in two stages. create() stores ten
 * providers; each get() first calls newInstance() with the saved state handle, the interactors and
 * the info bar controller, then hands the new view model to ViewModelInjector seven times to
 * supply the accounts service, user and group relationship caches, preferences, app state, session
 * and navigation handler. Every get() calls each provider once and returns a new view model.
 */
package com.torletor.app.features.messaging.chat.viewreactions;

import com.torletor.app.features.messaging.chat.chatMessageViewReactionsBottomsheet.usecase.ChatMessageViewReactionsBottomSheetInteractors;

import messaging.viewreactions.ChatMessageViewReactionsBottomSheetViewModel;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.session.SessionManager;

import app.preferences.PreferencesManager;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import app.navhost.NavHandler;

import relationships.UserRelationshipsCache;

import accounts.AccountsApiService;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatMessageViewReactionsBottomSheetViewModel_Factory implements Factory<ChatMessageViewReactionsBottomSheetViewModel> {
  /**
   * Only the first three providers feed the constructor; the remaining seven are used after
   * construction by ViewModelInjector.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ChatMessageViewReactionsBottomSheetInteractors> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Private, so instances come only from create(), which forwards its ten providers unchanged and
   * in the same order.
   */
  private ChatMessageViewReactionsBottomSheetViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChatMessageViewReactionsBottomSheetInteractors> interactorsProvider, Provider<InfoBarController> infoBarManagerProvider,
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
  public ChatMessageViewReactionsBottomSheetViewModel get() {
    // Construction must come first because each following setter needs the instance; values given
    // by the setters arrive only after the constructor has returned, so the constructor cannot
    // rely on them.
    ChatMessageViewReactionsBottomSheetViewModel instance = newInstance(savedStateHandleProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get());
    // Each setter call asks its provider at this point; if any provider throws, get() exits with
    // that exception and the partly filled view model is not returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    // The navigation handler is set last; after this step all seven injected dependencies have
    // been applied.
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the ten providers without calling any of them, so no dependency
   * is built until get() runs.
   */
  public static ChatMessageViewReactionsBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChatMessageViewReactionsBottomSheetInteractors> interactorsProvider, Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ChatMessageViewReactionsBottomSheetViewModel_Factory(savedStateHandleProvider, interactorsProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Takes the three constructor dependencies directly, letting callers build a view model without
   * providers; the instance it returns has none of the seven injected values, which only get()
   * applies.
   */
  public static ChatMessageViewReactionsBottomSheetViewModel newInstance(
      SavedStateHandle savedStateHandle, ChatMessageViewReactionsBottomSheetInteractors interactors,
      InfoBarController infoBarManager) {
    return new ChatMessageViewReactionsBottomSheetViewModel(savedStateHandle, interactors, infoBarManager);
  }
}

/*
 * Builds ChatMessageBottomSheetViewModel instances: three providers (saved state, bottom sheet
 * interactors, info bar controller) feed the constructor through newInstance, and seven more are
 * resolved after construction and passed, with the new instance, to static ViewModelInjector
 * methods. Those seven post-construction dependencies are the same kinds ChatViewModel_Factory
 * injects, in the same order.
 */
package com.torletor.app.features.messaging.chat.chatmessagebottomsheet;

import app.chat.menu.ChatMessageBottomSheetViewModel;

import app.chat.interactors.ChatMessageBottomSheetInteractors;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.session.SessionManager;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import relationships.UserRelationshipsCache;

import accounts.AccountsApiService;

import app.navhost.NavHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatMessageBottomSheetViewModel_Factory implements Factory<ChatMessageBottomSheetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Unlike the other nine providers here, this type does not appear in ChatViewModel_Factory,
   * which takes ChatInteractors instead.
   */
  private final Provider<ChatMessageBottomSheetInteractors> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * This field and the six after it are used only by the ViewModelInjector calls in get(), never
   * by the constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Feeds injectNavHandlerField; unlike ChatViewModel_Factory there is no second NavHandler
   * provider for the constructor here.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  private ChatMessageBottomSheetViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChatMessageBottomSheetInteractors> interactorsProvider,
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
  public ChatMessageBottomSheetViewModel get() {
    // The instance has to exist before the injector calls can receive it, so nothing they set is
    // available inside the ChatMessageBottomSheetViewModel constructor.
    ChatMessageBottomSheetViewModel instance = newInstance(savedStateHandleProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get());
    // Seven injections follow in fixed order; a throwing provider ends get() before the instance
    // is returned.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all seven injections complete.
    return instance;
  }

  /**
   * Stores the ten providers without resolving any; their order must match the private
   * constructor.
   */
  public static ChatMessageBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ChatMessageBottomSheetInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ChatMessageBottomSheetViewModel_Factory(savedStateHandleProvider, interactorsProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructs from the three constructor dependencies only, without the seven injection steps
   * that get() adds.
   */
  public static ChatMessageBottomSheetViewModel newInstance(SavedStateHandle savedStateHandle,
      ChatMessageBottomSheetInteractors interactors, InfoBarController infoBarManager) {
    return new ChatMessageBottomSheetViewModel(savedStateHandle, interactors, infoBarManager);
  }
}

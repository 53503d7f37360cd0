package com.torletor.app.features.messaging.chat;

import app.chat.compose.ChatViewModel;

import app.video.player.VideoPlayerManager;

import app.chat.usecase.ChatInteractors;

import navhost.NavHandler;

import android.content.ContentResolver;

import androidx.lifecycle.SavedStateHandle;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;

import app.groups.GroupRelationshipStore;

import app.session.SessionManager;

import app.preferences.PreferencesManager;

import appstate.AppStateManager;

import relationships.UserRelationshipsCache;

import accounts.AccountsApiService;

import navigation.Navigator;

import di.InstanceSource;

/**
 * Builds ChatViewModel in two stages: six values go to the constructor, and seven more are set on
 * the finished object.
 */
public final class ChatViewModel_Factory implements InstanceSource<ChatViewModel> {
  private final InstanceSource<SavedStateHandle> savedStateHandleProvider;

  private final InstanceSource<NavHandler> navHandlerProvider;

  private final InstanceSource<ChatInteractors> interactorsProvider;

  private final InstanceSource<InfoBarController> infoBarManagerProvider;

  private final InstanceSource<ContentResolver> contentResolverProvider;

  private final InstanceSource<VideoPlayerManager> videoManagerProvider;

  private final InstanceSource<AccountsApiService> accountsApiServiceProvider;

  private final InstanceSource<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceSource<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceSource<PreferencesManager> preferencesManagerProvider;

  private final InstanceSource<AppStateManager> appStateManagerProvider;

  private final InstanceSource<SessionManager> sessionManagerProvider;

  /**
   * A Navigator, separate from the NavHandler given to the constructor. It goes to
   * injectNavHandlerField, not to the constructor.
   */
  private final InstanceSource<Navigator> navHandlerFieldProvider;

  private ChatViewModel_Factory(InstanceSource<SavedStateHandle> savedStateHandleProvider,
      InstanceSource<NavHandler> navHandlerProvider, InstanceSource<ChatInteractors> interactorsProvider,
      InstanceSource<InfoBarController> infoBarManagerProvider,
      InstanceSource<ContentResolver> contentResolverProvider,
      InstanceSource<VideoPlayerManager> videoManagerProvider,
      InstanceSource<AccountsApiService> accountsApiServiceProvider,
      InstanceSource<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceSource<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceSource<PreferencesManager> preferencesManagerProvider,
      InstanceSource<AppStateManager> appStateManagerProvider,
      InstanceSource<SessionManager> sessionManagerProvider,
      InstanceSource<Navigator> navHandlerFieldProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.navHandlerProvider = navHandlerProvider;
    this.interactorsProvider = interactorsProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public ChatViewModel get() {
    // Constructor values come first. Accounts, relationship caches, preferences, app state,
    // session and navigator are set only after construction, so nothing in the ChatViewModel
    // constructor can rely on them.
    ChatViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get(), contentResolverProvider.get(), videoManagerProvider.get());
    // These setters run in a fixed order, and each resolves its source at this point. If a source
    // throws, the partly set up instance is never returned.
    ViewModelInjector.injectAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.injectUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.injectGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.injectAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.injectSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.injectNavHandlerField(instance, navHandlerFieldProvider.get());
    return instance;
  }

  public static ChatViewModel_Factory create(InstanceSource<SavedStateHandle> savedStateHandleProvider,
      InstanceSource<NavHandler> navHandlerProvider, InstanceSource<ChatInteractors> interactorsProvider,
      InstanceSource<InfoBarController> infoBarManagerProvider,
      InstanceSource<ContentResolver> contentResolverProvider,
      InstanceSource<VideoPlayerManager> videoManagerProvider,
      InstanceSource<AccountsApiService> accountsApiServiceProvider,
      InstanceSource<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceSource<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceSource<PreferencesManager> preferencesManagerProvider,
      InstanceSource<AppStateManager> appStateManagerProvider,
      InstanceSource<SessionManager> sessionManagerProvider,
      InstanceSource<Navigator> navHandlerFieldProvider) {
    return new ChatViewModel_Factory(savedStateHandleProvider, navHandlerProvider, interactorsProvider, infoBarManagerProvider, contentResolverProvider, videoManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Constructor-only path: the returned view model has none of the seven members that get() sets
   * afterwards.
   */
  public static ChatViewModel newInstance(SavedStateHandle savedStateHandle, NavHandler navHandler,
      ChatInteractors interactors, InfoBarController infoBarManager, ContentResolver contentResolver,
      VideoPlayerManager videoManager) {
    return new ChatViewModel(savedStateHandle, navHandler, interactors, infoBarManager, contentResolver, videoManager);
  }
}

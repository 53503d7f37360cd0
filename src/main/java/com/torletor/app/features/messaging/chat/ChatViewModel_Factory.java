/*
 * Builds ChatViewModel instances in two stages. The first six providers (saved state, navigation
 * handler, chat interactors, info bar controller, content resolver, video player manager) are
 * resolved and passed to the constructor through newInstance; the remaining seven are then
 * resolved one by one and handed, with the new instance, to static ViewModelInjector methods.
 * Thirteen providers are kept in all, two of them for NavHandler: one feeds the constructor and
 * the other the injectNavHandlerField step.
 */
package com.torletor.app.features.messaging.chat;

import app.chat.compose.ChatViewModel;

import app.video.player.VideoPlayerManager;

import app.chat.usecase.ChatInteractors;

import app.navhost.NavHandler;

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

import app.navhost.NavHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the NavHandler passed to the constructor, kept apart from navHandlerFieldProvider
   * below.
   */
  private final Provider<NavHandler> navHandlerProvider;

  private final Provider<ChatInteractors> interactorsProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  /**
   * This field and the six after it feed only the ViewModelInjector calls in get(), never the
   * constructor.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the NavHandler given to injectNavHandlerField after construction; whether it yields
   * the same object as navHandlerProvider depends on the bindings behind each.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  private ChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<ChatInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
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
    // Construction must come first because the injector calls need an existing instance; as a
    // result, anything those calls set on it is not yet there while the ChatViewModel constructor
    // runs.
    ChatViewModel instance = newInstance(savedStateHandleProvider.get(), navHandlerProvider.get(), interactorsProvider.get(), infoBarManagerProvider.get(), contentResolverProvider.get(), videoManagerProvider.get());
    // Seven injections run in a fixed order, accounts service through navigation handler; if any
    // provider throws, get() exits and the partly injected instance is never returned.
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
   * create only stores the providers; the argument order must match the private constructor's,
   * with the two NavHandler providers in second and last position.
   */
  public static ChatViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NavHandler> navHandlerProvider, Provider<ChatInteractors> interactorsProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new ChatViewModel_Factory(savedStateHandleProvider, navHandlerProvider, interactorsProvider, infoBarManagerProvider, contentResolverProvider, videoManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider);
  }

  /**
   * Builds the view model from its six constructor dependencies alone and skips the seven
   * ViewModelInjector steps that get() performs afterwards.
   */
  public static ChatViewModel newInstance(SavedStateHandle savedStateHandle, NavHandler navHandler,
      ChatInteractors interactors, InfoBarController infoBarManager, ContentResolver contentResolver,
      VideoPlayerManager videoManager) {
    return new ChatViewModel(savedStateHandle, navHandler, interactors, infoBarManager, contentResolver, videoManager);
  }
}

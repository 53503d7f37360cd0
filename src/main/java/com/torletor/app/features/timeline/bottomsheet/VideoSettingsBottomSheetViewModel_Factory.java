/*
 * Builds a VideoSettingsBottomSheetViewModel for Dagger's object graph. create stores twelve
 * providers, and each get call resolves five of them into the constructor through newInstance,
 * then resolves seven more for ViewModelInjector setters on the new instance.
 * UserRelationshipsCache and SessionManager each arrive through two separate providers, one for
 * the constructor and one for the setter. Whether each pair hands back the same object depends on
 * the graph's bindings. Construction precedes the setters because the setters write into the
 * instance.
 */
package com.torletor.app.features.timeline.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import app.common.base.ViewModelInjector;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.timeline.bottomsheet.VideoSettingsBottomSheetViewModel;
import app.video.player.VideoPlayerManager;
import infobar.InfoBarController;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;

import javax.inject.Provider;

import appstate.AppStateManager;

import app.navhost.NavHandler;

import app.groups.GroupRelationshipStore;

public final class VideoSettingsBottomSheetViewModel_Factory implements Factory<VideoSettingsBottomSheetViewModel> {
  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Feeds the constructor. userRelationshipsCacheProvider2 is a separate provider of the same type
   * that feeds setUserRelationshipsCache.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Used only by setUserRelationshipsCache in get, never by the constructor.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Used only by setSessionManager in get. sessionManagerProvider above is the one passed to the
   * constructor.
   */
  private final Provider<SessionManager> sessionManagerProvider2;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Two parameter pairs share a type: SessionManager and UserRelationshipsCache. Swapping one with
   * its twin still compiles but changes which provider reaches the constructor and which reaches
   * the setter.
   */
  private VideoSettingsBottomSheetViewModel_Factory(Provider<InfoBarController> infoBarManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
  }

  @Override
  public VideoSettingsBottomSheetViewModel get() {
    // Five constructor arguments, resolved in order: info bar controller, session manager,
    // relationships cache, video player manager, saved state handle. If any provider throws, no
    // setter below runs.
    VideoSettingsBottomSheetViewModel instance = newInstance(infoBarManagerProvider.get(), sessionManagerProvider.get(), userRelationshipsCacheProvider.get(), videoManagerProvider.get(), savedStateHandleProvider.get());
    // Members of the base view model are injected after construction.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Calls the second relationships-cache provider, not the one already consumed by the
    // constructor above.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    // Likewise calls the second SessionManager provider, distinct from the constructor's.
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Returned only after all seven setters have completed.
    return instance;
  }

  /**
   * Forwards all twelve providers in constructor order. The paired same-type parameters are
   * matched to their fields by position alone.
   */
  public static VideoSettingsBottomSheetViewModel_Factory create(
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider) {
    return new VideoSettingsBottomSheetViewModel_Factory(infoBarManagerProvider, sessionManagerProvider, userRelationshipsCacheProvider, videoManagerProvider, savedStateHandleProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider2, navHandlerFieldProvider);
  }

  /**
   * Runs only the constructor and none of the ViewModelInjector setters, so the members filled in
   * by get are absent on an instance built solely here.
   */
  public static VideoSettingsBottomSheetViewModel newInstance(InfoBarController infoBarManager,
      SessionManager sessionManager, UserRelationshipsCache userRelationshipsCache,
      VideoPlayerManager videoManager, SavedStateHandle savedStateHandle) {
    return new VideoSettingsBottomSheetViewModel(infoBarManager, sessionManager, userRelationshipsCache, videoManager, savedStateHandle);
  }
}

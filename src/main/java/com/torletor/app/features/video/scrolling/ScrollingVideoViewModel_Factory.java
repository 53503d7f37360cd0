/*
 * Creates a ScrollingVideoViewModel in two phases: constructor injection of eight dependencies,
 * then setter injection of eleven more through ViewModelInjector and ViewModelFieldInjector.
 * create() stores all nineteen providers. get() reads the first eight, builds the instance through
 * newInstance(), then reads the other eleven one at a time and hands each to its setter before
 * returning. Separate AccountsApiService providers feed the constructor and the setter step, so
 * the view model may hold two distinct service objects unless both providers yield the same one.
 */
package com.torletor.app.features.video.scrolling;

import androidx.lifecycle.SavedStateHandle;

import app.actions.EngagementActions;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;
import app.data.StatusEventEmitter;
import app.group.GroupRepository;
import app.groups.GroupRelationshipStore;
import app.messaging.ScrollingVideoViewModel;
import app.messaging.StatusPageCache;
import app.preferences.PreferencesManager;
import app.session.SessionManager;
import app.status.StatusApi2;
import app.video.player.VideoPlayerManager;

import ads.AdImpressionManager;

import analytics.AnalyticsTracker;

import app.navhost.NavHandler;

import appstate.AppStateManager;

import infobar.InfoBarController;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import dagger.internal.Factory;
import javax.inject.Provider;

import attribution.AdjustAttributionTracker;

public final class ScrollingVideoViewModel_Factory implements Factory<ScrollingVideoViewModel> {
  /**
   * First of the eight providers consumed by the constructor call in get(); the fields down to
   * infoBarManagerProvider belong to that group.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<StatusApi2> statusApiServiceProvider;

  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  /**
   * Supplies the StatusPageCache type that MediaSourceSnapshotCache_Factory produces.
   */
  private final Provider<StatusPageCache> mediaSourceSnapshotCacheProvider;

  /**
   * Supplies the VideoPlayerManager type that VideoPlayerManager_Factory builds.
   */
  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Second AccountsApiService provider, used only for setter injection after construction. It is
   * separate from accountsApiServiceProvider, so the two values need not be the same object.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  /**
   * Start of the setter-injected group; this field, the next five and accountsApiServiceProvider2
   * all go through ViewModelInjector.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * This field and the three after it go through ViewModelFieldInjector instead of
   * ViewModelInjector.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Only create() calls this. The parameter order fixes which provider fills which slot, which
   * matters for the two AccountsApiService providers because swapping them would still compile.
   */
  private ScrollingVideoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    // Plain assignments; no provider is invoked during construction.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.statusApiServiceProvider = statusApiServiceProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.mediaSourceSnapshotCacheProvider = mediaSourceSnapshotCacheProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public ScrollingVideoViewModel get() {
    // Phase one resolves the eight constructor providers in argument order and builds the view
    // model; no setter-injected member has been set yet.
    ScrollingVideoViewModel instance = newInstance(savedStateHandleProvider.get(), accountsApiServiceProvider.get(), statusApiServiceProvider.get(), groupsApiServiceProvider.get(), statusUpdateServiceProvider.get(), mediaSourceSnapshotCacheProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // Field injection of the base view model members after construction
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    // Each setter reads its provider only when reached. A provider that throws therefore leaves
    // the later members unset, though that half-filled instance is never returned.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // Switches to ViewModelFieldInjector for the last four members; each of these calls receives
    // only the instance and one value.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // Returned only after all eleven setters have run, so callers never see the view model without
    // its injected members.
    return instance;
  }

  /**
   * Entry point for the injection framework. It stores the nineteen providers without calling any,
   * so building this factory creates no dependencies.
   */
  public static ScrollingVideoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<StatusApi2> statusApiServiceProvider,
      Provider<GroupRepository> groupsApiServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<StatusPageCache> mediaSourceSnapshotCacheProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new ScrollingVideoViewModel_Factory(savedStateHandleProvider, accountsApiServiceProvider, statusApiServiceProvider, groupsApiServiceProvider, statusUpdateServiceProvider, mediaSourceSnapshotCacheProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Covers only the constructor phase. An instance from here lacks the eleven setter-injected
   * members until a caller sets them through ViewModelInjector and ViewModelFieldInjector.
   */
  public static ScrollingVideoViewModel newInstance(SavedStateHandle savedStateHandle,
      AccountsApiService accountsApiService, StatusApi2 statusApiService,
      GroupRepository groupsApiService, StatusEventEmitter statusUpdateService,
      StatusPageCache mediaSourceSnapshotCache, VideoPlayerManager videoManager,
      InfoBarController infoBarManager) {
    return new ScrollingVideoViewModel(savedStateHandle, accountsApiService, statusApiService, groupsApiService, statusUpdateService, mediaSourceSnapshotCache, videoManager, infoBarManager);
  }
}

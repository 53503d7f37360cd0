/*
 * Assembles a HashTagViewModel in three stages. create stores twenty-one providers. get() first
 * builds the view model through its ten-argument constructor via newInstance. It then fills seven
 * fields through ViewModelInjector setters and four more through ViewModelFieldInjector setters.
 * Every get() returns a new instance, and each provider is asked for its value once per call, in
 * the order written.
 */
package com.torletor.app.features.hashtags;

import ads.AdImpressionManager;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsTracker;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import dagger.internal.Factory;

import javax.inject.Provider;
import app.actions.EngagementActions;
import app.groups.GroupRelationshipStore;
import app.hashtags.HashTagInteractors;
import app.hashtags.HashTagViewModel;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.data.StatusCreatedEditedService;
import app.data.StatusEventEmitter;
import app.video.player.VideoPlayerManager;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;

import infobar.InfoBarController;

import timelines.api.TimelinesApiService;

import timeline.TimelineRepository;

public final class HashTagViewModel_Factory implements Factory<HashTagViewModel> {
  /**
   * The constructor stage uses the first ten provider fields, ending with
   * hashTagInteractorsProvider; the rest feed setters. SavedStateHandle is the androidx holder of
   * the view model's saved state and is the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Constructor copy of UserRelationshipsCache. userRelationshipsCacheProvider2 supplies the same
   * type to a setter, so the view model receives two references, identical only if the binding
   * returns one shared object.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Same pairing as the user cache: this provider goes to the constructor,
   * groupRelationshipsCacheProvider2 to the setter.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<TimelinesApiService> timelinesApiServiceProvider;

  private final Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  /**
   * Named as an update service but typed StatusEventEmitter. It fills the constructor's sixth
   * slot.
   */
  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  /**
   * Last constructor argument. HashTagInteractors bundles the group-cache update and
   * group-relationship use cases.
   */
  private final Provider<HashTagInteractors> hashTagInteractorsProvider;

  /**
   * First of the seven providers handed to ViewModelInjector after construction.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Typed EngagementActions. It is the first of the four providers handed to
   * ViewModelFieldInjector, whose setters run after all ViewModelInjector setters.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Positional parameters with repeated types. Swapping the two UserRelationshipsCache or the two
   * GroupRelationshipStore providers would still compile, but it would change which value reaches
   * the constructor and which reaches the setter.
   */
  private HashTagViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<TimelinesApiService> timelinesApiServiceProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<HashTagInteractors> hashTagInteractorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.timelinesApiServiceProvider = timelinesApiServiceProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.hashTagInteractorsProvider = hashTagInteractorsProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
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
  public HashTagViewModel get() {
    // Ten provider reads happen here, left to right, before any setter. If any provider throws, no
    // instance is returned.
    HashTagViewModel instance = newInstance(savedStateHandleProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), timelinesApiServiceProvider.get(), statusCreatedEditedServiceProvider.get(), statusUpdateServiceProvider.get(), timelineRepositoryProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get(), hashTagInteractorsProvider.get());
    // Setters need the constructed instance, so they must follow newInstance. ViewModelInjector's
    // seven setters run first.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // ViewModelFieldInjector adds four more fields. After these, the instance carries all
    // twenty-one dependencies before it is returned.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  /**
   * Forwards all twenty-one providers unchanged, in the same order, to the private constructor.
   */
  public static HashTagViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<TimelinesApiService> timelinesApiServiceProvider,
      Provider<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<HashTagInteractors> hashTagInteractorsProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new HashTagViewModel_Factory(savedStateHandleProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, timelinesApiServiceProvider, statusCreatedEditedServiceProvider, statusUpdateServiceProvider, timelineRepositoryProvider, videoManagerProvider, infoBarManagerProvider, hashTagInteractorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Constructor stage only. An instance built here directly has none of the eleven setter-injected
   * fields that get() fills.
   */
  public static HashTagViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, TimelinesApiService timelinesApiService,
      StatusCreatedEditedService statusCreatedEditedService,
      StatusEventEmitter statusUpdateService, TimelineRepository timelineRepository,
      VideoPlayerManager videoManager, InfoBarController infoBarManager,
      HashTagInteractors hashTagInteractors) {
    return new HashTagViewModel(savedStateHandle, userRelationshipsCache, groupRelationshipsCache, timelinesApiService, statusCreatedEditedService, statusUpdateService, timelineRepository, videoManager, infoBarManager, hashTagInteractors);
  }
}

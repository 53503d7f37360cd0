package com.torletor.app.features.hashtags;

import ads.AdImpressionManager;

import androidx.lifecycle.SavedStateHandle;

import analytics.AnalyticsTracker;

import accounts.AccountsApiService;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import di.InstanceFactory;
import app.actions.EngagementActions;
import app.groups.GroupRelationshipStore;
import app.hashtags.HashTagInteractors;
import app.hashtags.HashTagViewModel;
import navigation.NavHandler;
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

/**
 * Builds a HashTagViewModel in three steps: ten constructor arguments, then seven fields through
 * ViewModelInjector, then four through ViewModelFieldInjector. Each get() returns a new instance.
 */
public final class HashTagViewModel_Factory implements InstanceFactory<HashTagViewModel> {
  private final InstanceFactory<SavedStateHandle> savedStateHandleProvider;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceFactory<TimelinesApiService> timelinesApiServiceProvider;

  private final InstanceFactory<StatusCreatedEditedService> statusCreatedEditedServiceProvider;

  private final InstanceFactory<StatusEventEmitter> statusUpdateServiceProvider;

  private final InstanceFactory<TimelineRepository> timelineRepositoryProvider;

  private final InstanceFactory<VideoPlayerManager> videoManagerProvider;

  private final InstanceFactory<InfoBarController> infoBarManagerProvider;

  private final InstanceFactory<HashTagInteractors> hashTagInteractorsProvider;

  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider;

  /**
   * Separate providers back the injected caches. The constructor copies come from
   * userRelationshipsCacheProvider and groupRelationshipsCacheProvider, so each pair is one object
   * only if both providers return the same instance.
   */
  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final InstanceFactory<PreferencesManager> preferencesManagerProvider;

  private final InstanceFactory<AppStateManager> appStateManagerProvider;

  private final InstanceFactory<SessionManager> sessionManagerProvider;

  private final InstanceFactory<NavHandler> navHandlerFieldProvider;

  private final InstanceFactory<EngagementActions> baseInteractorsProvider;

  private final InstanceFactory<AdImpressionManager> adImpressionManagerProvider;

  private final InstanceFactory<AnalyticsTracker> analyticsProvider;

  private final InstanceFactory<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  private HashTagViewModel_Factory(InstanceFactory<SavedStateHandle> savedStateHandleProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<TimelinesApiService> timelinesApiServiceProvider,
      InstanceFactory<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      InstanceFactory<StatusEventEmitter> statusUpdateServiceProvider,
      InstanceFactory<TimelineRepository> timelineRepositoryProvider,
      InstanceFactory<VideoPlayerManager> videoManagerProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<HashTagInteractors> hashTagInteractorsProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<NavHandler> navHandlerFieldProvider,
      InstanceFactory<EngagementActions> baseInteractorsProvider,
      InstanceFactory<AdImpressionManager> adImpressionManagerProvider,
      InstanceFactory<AnalyticsTracker> analyticsProvider,
      InstanceFactory<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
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
    // The ten constructor arguments are fetched left to right. None of the injected fields below
    // are set while the constructor runs, so it must not depend on them.
    HashTagViewModel instance = newInstance(savedStateHandleProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), timelinesApiServiceProvider.get(), statusCreatedEditedServiceProvider.get(), statusUpdateServiceProvider.get(), timelineRepositoryProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get(), hashTagInteractorsProvider.get());
    // Fields are injected in two groups. Everything set through ViewModelInjector is already in
    // place when the ViewModelFieldInjector setters run.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  /**
   * Takes twenty-one providers. The first ten feed the constructor and the other eleven feed the
   * setters, in the same order get() uses them.
   */
  public static HashTagViewModel_Factory create(InstanceFactory<SavedStateHandle> savedStateHandleProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<TimelinesApiService> timelinesApiServiceProvider,
      InstanceFactory<StatusCreatedEditedService> statusCreatedEditedServiceProvider,
      InstanceFactory<StatusEventEmitter> statusUpdateServiceProvider,
      InstanceFactory<TimelineRepository> timelineRepositoryProvider,
      InstanceFactory<VideoPlayerManager> videoManagerProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<HashTagInteractors> hashTagInteractorsProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<NavHandler> navHandlerFieldProvider,
      InstanceFactory<EngagementActions> baseInteractorsProvider,
      InstanceFactory<AdImpressionManager> adImpressionManagerProvider,
      InstanceFactory<AnalyticsTracker> analyticsProvider,
      InstanceFactory<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new HashTagViewModel_Factory(savedStateHandleProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, timelinesApiServiceProvider, statusCreatedEditedServiceProvider, statusUpdateServiceProvider, timelineRepositoryProvider, videoManagerProvider, infoBarManagerProvider, hashTagInteractorsProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Builds the view model with constructor dependencies only. When this is called directly, all
   * eleven injected fields stay unset.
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

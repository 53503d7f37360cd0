package com.torletor.app.features.discover;

import app.actions.EngagementActions;

import analytics.AnalyticsTracker;

import app.common.base.ViewModelFieldInjector;

import app.common.base.ViewModelInjector;

import app.data.StatusCreatedEditedService;

import app.data.StatusEventEmitter;

import app.data.repository.GroupsRepository;

import discover.DiscoverViewModel;

import app.group.GroupRepository;

import app.groups.GroupRelationshipStore;

import app.preferences.PreferencesManager;

import app.search.SearchApiService;

import app.session.SessionManager;

import app.usecase.groups.DiscoverInteractors;

import app.video.player.VideoPlayerManager;

import ads.AdImpressionManager;

import infobar.InfoBarController;

import relationships.UserRelationshipsCache;

import oe.d_2;

import attribution.AdjustAttributionTracker;

import state.AppStateManager;

import accounts.AccountsApiService;

import navigation.NavHandler;

import suggestions.SuggestionsService;

import timeline.TimelineRepository;

/**
 * Builds a DiscoverViewModel in three phases. It passes thirteen constructor arguments, then sets
 * seven fields through ViewModelInjector and four through ViewModelFieldInjector. Every lookup
 * runs inside get(), once per supplier for each built instance.
 */
public final class DiscoverViewModel_Factory implements d_2 {
  private final d_2 userRelationshipsCacheProvider;

  private final d_2 groupRelationshipsCacheProvider;

  private final d_2 appStateManagerProvider;

  private final d_2 searchApiServiceProvider;

  private final d_2 suggestionsApiServiceProvider;

  private final d_2 groupsRepositoryProvider;

  private final d_2 interactorsProvider;

  /**
   * Despite its name, this value is cast to GroupRepository, which is a different type from the
   * GroupsRepository taken from groupsRepositoryProvider.
   */
  private final d_2 groupsApiServiceProvider;

  /**
   * Despite its name, this value is cast to StatusEventEmitter.
   */
  private final d_2 statusUpdateServiceProvider;

  private final d_2 timelineRepositoryProvider;

  private final d_2 statusCreatedEditedServiceProvider;

  private final d_2 videoManagerProvider;

  private final d_2 infoBarManagerProvider;

  private final d_2 accountsApiServiceProvider;

  /**
   * The fields ending in 2 share cast types with userRelationshipsCacheProvider,
   * groupRelationshipsCacheProvider and appStateManagerProvider. The first set feeds the
   * constructor and the 2 set feeds the injected fields. Nothing here makes each pair return the
   * same object.
   */
  private final d_2 userRelationshipsCacheProvider2;

  private final d_2 groupRelationshipsCacheProvider2;

  private final d_2 preferencesManagerProvider;

  private final d_2 appStateManagerProvider2;

  private final d_2 sessionManagerProvider;

  private final d_2 navHandlerFieldProvider;

  private final d_2 baseInteractorsProvider;

  private final d_2 adImpressionManagerProvider;

  private final d_2 analyticsProvider;

  private final d_2 adjustAttributionTrackerProvider;

  /**
   * There are twenty-four positional parameters, and their order must match create(). Three pairs
   * share a cast type, so swapping within a pair compiles and runs with no error at all.
   */
  private DiscoverViewModel_Factory(
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 appStateManagerProvider,
      d_2 searchApiServiceProvider,
      d_2 suggestionsApiServiceProvider,
      d_2 groupsRepositoryProvider,
      d_2 interactorsProvider,
      d_2 groupsApiServiceProvider,
      d_2 statusUpdateServiceProvider,
      d_2 timelineRepositoryProvider,
      d_2 statusCreatedEditedServiceProvider,
      d_2 videoManagerProvider,
      d_2 infoBarManagerProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider2,
      d_2 groupRelationshipsCacheProvider2,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider2,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider,
      d_2 baseInteractorsProvider,
      d_2 adImpressionManagerProvider,
      d_2 analyticsProvider,
      d_2 adjustAttributionTrackerProvider) {
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.suggestionsApiServiceProvider = suggestionsApiServiceProvider;
    this.groupsRepositoryProvider = groupsRepositoryProvider;
    this.interactorsProvider = interactorsProvider;
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.statusCreatedEditedServiceProvider = statusCreatedEditedServiceProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider = sessionManagerProvider;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // The constructor receives the first-set caches and state manager. Fields set by the calls
    // below are assigned after it returns and are not visible during construction.
    DiscoverViewModel instance = newInstance((UserRelationshipsCache) userRelationshipsCacheProvider.get(), (GroupRelationshipStore) groupRelationshipsCacheProvider.get(), (AppStateManager) appStateManagerProvider.get(), (SearchApiService) searchApiServiceProvider.get(), (SuggestionsService) suggestionsApiServiceProvider.get(), (GroupsRepository) groupsRepositoryProvider.get(), (DiscoverInteractors) interactorsProvider.get(), (GroupRepository) groupsApiServiceProvider.get(), (StatusEventEmitter) statusUpdateServiceProvider.get(), (TimelineRepository) timelineRepositoryProvider.get(), (StatusCreatedEditedService) statusCreatedEditedServiceProvider.get(), (VideoPlayerManager) videoManagerProvider.get(), (InfoBarController) infoBarManagerProvider.get());
    ViewModelInjector.setAccountsApiService(instance, (AccountsApiService) accountsApiServiceProvider.get());
    ViewModelInjector.setUserRelationshipsCache(instance, (UserRelationshipsCache) userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, (GroupRelationshipStore) groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, (PreferencesManager) preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, (AppStateManager) appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, (NavHandler) navHandlerFieldProvider.get());
    // These four ViewModelFieldInjector setters run after all seven ViewModelInjector setters, so
    // those fields are already assigned when these run.
    ViewModelFieldInjector.setBaseInteractors(instance, (EngagementActions) baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, (AdImpressionManager) adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, (AnalyticsTracker) analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, (AdjustAttributionTracker) adjustAttributionTrackerProvider.get());
    return instance;
  }

  public static DiscoverViewModel_Factory create(
      d_2 userRelationshipsCacheProvider,
      d_2 groupRelationshipsCacheProvider,
      d_2 appStateManagerProvider,
      d_2 searchApiServiceProvider,
      d_2 suggestionsApiServiceProvider,
      d_2 groupsRepositoryProvider,
      d_2 interactorsProvider,
      d_2 groupsApiServiceProvider,
      d_2 statusUpdateServiceProvider,
      d_2 timelineRepositoryProvider,
      d_2 statusCreatedEditedServiceProvider,
      d_2 videoManagerProvider,
      d_2 infoBarManagerProvider,
      d_2 accountsApiServiceProvider,
      d_2 userRelationshipsCacheProvider2,
      d_2 groupRelationshipsCacheProvider2,
      d_2 preferencesManagerProvider,
      d_2 appStateManagerProvider2,
      d_2 sessionManagerProvider,
      d_2 navHandlerFieldProvider,
      d_2 baseInteractorsProvider,
      d_2 adImpressionManagerProvider,
      d_2 analyticsProvider,
      d_2 adjustAttributionTrackerProvider) {
    return new DiscoverViewModel_Factory(userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, searchApiServiceProvider, suggestionsApiServiceProvider, groupsRepositoryProvider, interactorsProvider, groupsApiServiceProvider, statusUpdateServiceProvider, timelineRepositoryProvider, statusCreatedEditedServiceProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Constructor-only path. When it is called directly, this class sets none of the eleven injected
   * fields.
   */
  public static DiscoverViewModel newInstance(UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      SearchApiService searchApiService, SuggestionsService suggestionsApiService,
      GroupsRepository groupsRepository, DiscoverInteractors interactors,
      GroupRepository groupsApiService, StatusEventEmitter statusUpdateService,
      TimelineRepository timelineRepository,
      StatusCreatedEditedService statusCreatedEditedService, VideoPlayerManager videoManager,
      InfoBarController infoBarManager) {
    return new DiscoverViewModel(userRelationshipsCache, groupRelationshipsCache, appStateManager, searchApiService, suggestionsApiService, groupsRepository, interactors, groupsApiService, statusUpdateService, timelineRepository, statusCreatedEditedService, videoManager, infoBarManager);
  }
}

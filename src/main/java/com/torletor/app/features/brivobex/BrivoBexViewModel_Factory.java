/*
 * Wires BrivoBexViewModel for a Dagger graph from nineteen providers held in fields. get() calls
 * newInstance() with the constructor dependencies. It then passes the new object through the
 * ViewModelInjector setters for accounts, both caches, preferences, app state, session and
 * navigation. After those come the ViewModelFieldInjector setters for engagement actions, ad
 * impressions, analytics and attribution. create() is the only public way to build the factory,
 * and it must receive the providers in field order. UserRelationshipsCache and
 * GroupRelationshipStore each appear twice: one copy goes to the constructor and the other to a
 * setter.
 */
package com.torletor.app.features.brivobex;

import app.search.SearchApiService;

import app.video.player.VideoPlayerManager;

import timeline.TimelineRepository;

import infobar.InfoBarController;

import app.common.base.ViewModelInjector;
import app.common.base.ViewModelFieldInjector;

import app.data.StatusEventEmitter;

import ads.AdImpressionManager;

import app.brivobex.BrivoBexInteractors;
import app.brivobex.BrivoBexViewModel;

import accounts.AccountsApiService;

import relationships.UserRelationshipsCache;

import app.groups.GroupRelationshipStore;

import appstate.AppStateManager;

import app.preferences.PreferencesManager;

import app.session.SessionManager;

import app.navhost.NavHandler;

import app.actions.EngagementActions;

import analytics.AnalyticsTracker;

import attribution.AdjustAttributionTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BrivoBexViewModel in two stages. The first eight providers feed the constructor,
 * and the other eleven are written into fields afterwards. Nothing is cached here, so each get()
 * returns a fresh view model.
 */
public final class BrivoBexViewModel_Factory implements Factory<BrivoBexViewModel> {
  private final Provider<SearchApiService> searchApiServiceProvider;

  /**
   * The field name and type differ; the value is a StatusEventEmitter and is passed as the second
   * constructor argument.
   */
  private final Provider<StatusEventEmitter> statusUpdateServiceProvider;

  /**
   * Feeds the constructor only; userRelationshipsCacheProvider2 feeds the setter. The two match
   * only if the bound provider returns one shared instance.
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  /**
   * Feeds the constructor only; groupRelationshipsCacheProvider2 feeds setGroupRelationshipsCache,
   * and the two match only if the binding hands out one shared instance.
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<BrivoBexInteractors> brivoBexInteractorsProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  /**
   * Second source of UserRelationshipsCache, used only by
   * ViewModelInjector.setUserRelationshipsCache in get().
   */
  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  /**
   * Second source of GroupRelationshipStore, used only by
   * ViewModelInjector.setGroupRelationshipsCache in get().
   */
  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The constructor takes no NavHandler, so this provider is the view model's only source of one.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Typed EngagementActions although named for base interactors; its value goes to
   * ViewModelFieldInjector.setBaseInteractors.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  private BrivoBexViewModel_Factory(Provider<SearchApiService> searchApiServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<BrivoBexInteractors> brivoBexInteractorsProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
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
    this.searchApiServiceProvider = searchApiServiceProvider;
    this.statusUpdateServiceProvider = statusUpdateServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.brivoBexInteractorsProvider = brivoBexInteractorsProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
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
  public BrivoBexViewModel get() {
    // The eight provider calls run left to right before the constructor. The setter-injected
    // values below are therefore not yet present while the BrivoBexViewModel constructor runs.
    BrivoBexViewModel instance = newInstance(searchApiServiceProvider.get(), statusUpdateServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), timelineRepositoryProvider.get(), brivoBexInteractorsProvider.get(), videoManagerProvider.get(), infoBarManagerProvider.get());
    // Member injection of the base view model fields
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider.get());
    // Takes the cache from the second provider rather than reusing the object already given to the
    // constructor, so with an unscoped binding the constructor and this setter receive different
    // objects.
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The ViewModelFieldInjector stage starts only after all seven ViewModelInjector setters have
    // run.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // Returned only after all eleven setters have run on it.
    return instance;
  }

  /**
   * Arguments must follow the private constructor's order exactly. Swapping two providers of the
   * same type, such as the two UserRelationshipsCache ones, still compiles but routes each value
   * to the other's slot.
   */
  public static BrivoBexViewModel_Factory create(
      Provider<SearchApiService> searchApiServiceProvider,
      Provider<StatusEventEmitter> statusUpdateServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<BrivoBexInteractors> brivoBexInteractorsProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<InfoBarController> infoBarManagerProvider,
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
    return new BrivoBexViewModel_Factory(searchApiServiceProvider, statusUpdateServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, timelineRepositoryProvider, brivoBexInteractorsProvider, videoManagerProvider, infoBarManagerProvider, accountsApiServiceProvider, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider, sessionManagerProvider, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Performs only the constructor stage, so an object from here has none of the eleven
   * setter-injected fields populated unless the caller sets them.
   */
  public static BrivoBexViewModel newInstance(SearchApiService searchApiService,
      StatusEventEmitter statusUpdateService, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, TimelineRepository timelineRepository,
      BrivoBexInteractors brivoBexInteractors, VideoPlayerManager videoManager,
      InfoBarController infoBarManager) {
    return new BrivoBexViewModel(searchApiService, statusUpdateService, userRelationshipsCache, groupRelationshipsCache, timelineRepository, brivoBexInteractors, videoManager, infoBarManager);
  }
}

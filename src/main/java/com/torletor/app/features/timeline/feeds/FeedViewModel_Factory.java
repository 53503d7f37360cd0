package com.torletor.app.features.timeline.feeds;

import accounts.AccountsApiService;
import app.actions.EngagementActions;
import ads.AdImpressionManager;
import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;
import concurrency.Dispatcher;
import app.data.GroupsUpdateService;
import di.InstanceFactory;
import app.valvolin.FeedService;
import app.timeline.feeds.FeedInteractors;
import app.timeline.feeds.FeedViewModel;
import app.group.GroupRepository;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import navigation.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.splash.SplashScreenHelper;
import timelines.api.TimelinesApiService;
import app.video.player.VideoPlayerManager;

/**
 * Builds FeedViewModel in two stages: fifteen values go through the constructor, then eleven more
 * are set on the finished instance by ViewModelInjector and ViewModelFieldInjector. Every get()
 * resolves all twenty-six providers again and returns a new view model.
 */
public final class FeedViewModel_Factory implements InstanceFactory<FeedViewModel> {
  private final InstanceFactory<GroupRepository> groupsApiServiceProvider;

  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final InstanceFactory<AppStateManager> appStateManagerProvider;

  private final InstanceFactory<SessionManager> sessionManagerProvider;

  private final InstanceFactory<TimelinesApiService> timelinesApiServiceProvider;

  private final InstanceFactory<PreferencesManager> preferenceManagerProvider;

  private final InstanceFactory<FeedService> feedsRepositoryProvider;

  private final InstanceFactory<SplashScreenHelper> splashScreenHelperProvider;

  private final InstanceFactory<Dispatcher> coroutineDispatcherProvider;

  private final InstanceFactory<FeedInteractors> interactorsProvider;

  private final InstanceFactory<GroupsUpdateService> groupsUpdateServiceProvider;

  private final InstanceFactory<InfoBarController> infoBarManagerProvider;

  private final InstanceFactory<VideoPlayerManager> videoManagerProvider;

  /**
   * A second provider of the same type as accountsApiServiceProvider; it feeds the setter stage,
   * not the constructor. Whether both hand out the same object is decided by whoever passes them
   * to create(). The same holds for every field ending in 2.
   */
  private final InstanceFactory<AccountsApiService> accountsApiServiceProvider2;

  private final InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  /**
   * Distinct from preferenceManagerProvider above: that one feeds the constructor, this one feeds
   * setPreferencesManager.
   */
  private final InstanceFactory<PreferencesManager> preferencesManagerProvider;

  private final InstanceFactory<AppStateManager> appStateManagerProvider2;

  private final InstanceFactory<SessionManager> sessionManagerProvider2;

  private final InstanceFactory<NavHandler> navHandlerFieldProvider;

  private final InstanceFactory<EngagementActions> baseInteractorsProvider;

  private final InstanceFactory<AdImpressionManager> adImpressionManagerProvider;

  private final InstanceFactory<AnalyticsTracker> analyticsProvider;

  private final InstanceFactory<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  @Override
  public FeedViewModel get() {
    FeedViewModel instance = newInstance(groupsApiServiceProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), appStateManagerProvider.get(), sessionManagerProvider.get(), timelinesApiServiceProvider.get(), preferenceManagerProvider.get(), feedsRepositoryProvider.get(), splashScreenHelperProvider.get(), coroutineDispatcherProvider.get(), interactorsProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get(), videoManagerProvider.get());
    // These setters run only after the constructor has returned, so nothing the constructor does
    // can see the values they set.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // The ViewModelFieldInjector setters come after the ViewModelInjector ones; all eleven finish
    // before the instance is returned, so get() never hands out a partly set view model.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    return instance;
  }

  /**
   * Parameters one to fifteen feed the constructor, sixteen to twenty-six the setters.
   * AccountsApiService, UserRelationshipsCache, GroupRelationshipStore, PreferencesManager,
   * AppStateManager and SessionManager each appear twice, so swapping such a pair still compiles
   * but moves a provider to the other stage.
   */
  private FeedViewModel_Factory(InstanceFactory<GroupRepository> groupsApiServiceProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<TimelinesApiService> timelinesApiServiceProvider,
      InstanceFactory<PreferencesManager> preferenceManagerProvider,
      InstanceFactory<FeedService> feedsRepositoryProvider,
      InstanceFactory<SplashScreenHelper> splashScreenHelperProvider,
      InstanceFactory<Dispatcher> coroutineDispatcherProvider,
      InstanceFactory<FeedInteractors> interactorsProvider,
      InstanceFactory<GroupsUpdateService> groupsUpdateServiceProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<VideoPlayerManager> videoManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider2,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider2,
      InstanceFactory<SessionManager> sessionManagerProvider2,
      InstanceFactory<NavHandler> navHandlerFieldProvider,
      InstanceFactory<EngagementActions> baseInteractorsProvider,
      InstanceFactory<AdImpressionManager> adImpressionManagerProvider,
      InstanceFactory<AnalyticsTracker> analyticsProvider,
      InstanceFactory<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    this.groupsApiServiceProvider = groupsApiServiceProvider;
    this.accountsApiServiceProvider = accountsApiServiceProvider;
    this.userRelationshipsCacheProvider = userRelationshipsCacheProvider;
    this.groupRelationshipsCacheProvider = groupRelationshipsCacheProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.timelinesApiServiceProvider = timelinesApiServiceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.feedsRepositoryProvider = feedsRepositoryProvider;
    this.splashScreenHelperProvider = splashScreenHelperProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.interactorsProvider = interactorsProvider;
    this.groupsUpdateServiceProvider = groupsUpdateServiceProvider;
    this.infoBarManagerProvider = infoBarManagerProvider;
    this.videoManagerProvider = videoManagerProvider;
    this.accountsApiServiceProvider2 = accountsApiServiceProvider2;
    this.userRelationshipsCacheProvider2 = userRelationshipsCacheProvider2;
    this.groupRelationshipsCacheProvider2 = groupRelationshipsCacheProvider2;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.appStateManagerProvider2 = appStateManagerProvider2;
    this.sessionManagerProvider2 = sessionManagerProvider2;
    this.navHandlerFieldProvider = navHandlerFieldProvider;
    this.baseInteractorsProvider = baseInteractorsProvider;
    this.adImpressionManagerProvider = adImpressionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.adjustAttributionTrackerProvider = adjustAttributionTrackerProvider;
  }

  /**
   * Keep this parameter order in step with the private constructor and with every caller; with the
   * repeated types, the compiler cannot catch a pair passed in each other's slot.
   */
  public static FeedViewModel_Factory create(InstanceFactory<GroupRepository> groupsApiServiceProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider,
      InstanceFactory<SessionManager> sessionManagerProvider,
      InstanceFactory<TimelinesApiService> timelinesApiServiceProvider,
      InstanceFactory<PreferencesManager> preferenceManagerProvider,
      InstanceFactory<FeedService> feedsRepositoryProvider,
      InstanceFactory<SplashScreenHelper> splashScreenHelperProvider,
      InstanceFactory<Dispatcher> coroutineDispatcherProvider,
      InstanceFactory<FeedInteractors> interactorsProvider,
      InstanceFactory<GroupsUpdateService> groupsUpdateServiceProvider,
      InstanceFactory<InfoBarController> infoBarManagerProvider,
      InstanceFactory<VideoPlayerManager> videoManagerProvider,
      InstanceFactory<AccountsApiService> accountsApiServiceProvider2,
      InstanceFactory<UserRelationshipsCache> userRelationshipsCacheProvider2,
      InstanceFactory<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      InstanceFactory<PreferencesManager> preferencesManagerProvider,
      InstanceFactory<AppStateManager> appStateManagerProvider2,
      InstanceFactory<SessionManager> sessionManagerProvider2,
      InstanceFactory<NavHandler> navHandlerFieldProvider,
      InstanceFactory<EngagementActions> baseInteractorsProvider,
      InstanceFactory<AdImpressionManager> adImpressionManagerProvider,
      InstanceFactory<AnalyticsTracker> analyticsProvider,
      InstanceFactory<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new FeedViewModel_Factory(groupsApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, sessionManagerProvider, timelinesApiServiceProvider, preferenceManagerProvider, feedsRepositoryProvider, splashScreenHelperProvider, coroutineDispatcherProvider, interactorsProvider, groupsUpdateServiceProvider, infoBarManagerProvider, videoManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider2, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Runs the constructor stage only; a view model built here directly gets none of the eleven
   * values set in get().
   */
  public static FeedViewModel newInstance(GroupRepository groupsApiService,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      SessionManager sessionManager, TimelinesApiService timelinesApiService,
      PreferencesManager preferenceManager, FeedService feedsRepository,
      SplashScreenHelper splashScreenHelper, Dispatcher coroutineDispatcher,
      FeedInteractors interactors, GroupsUpdateService groupsUpdateService,
      InfoBarController infoBarManager, VideoPlayerManager videoManager) {
    return new FeedViewModel(groupsApiService, accountsApiService, userRelationshipsCache, groupRelationshipsCache, appStateManager, sessionManager, timelinesApiService, preferenceManager, feedsRepository, splashScreenHelper, coroutineDispatcher, interactors, groupsUpdateService, infoBarManager, videoManager);
  }
}

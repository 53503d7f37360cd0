/*
 * Builds a FeedViewModel for Dagger in two phases. First, get pulls fifteen values from the
 * constructor providers and passes them to newInstance. Then it sets eleven more values on the
 * finished instance through static setters on ViewModelInjector and ViewModelFieldInjector, and
 * returns the instance. The factory stores twenty-six providers. Six types have two providers
 * each: AccountsApiService, UserRelationshipsCache, GroupRelationshipStore, AppStateManager,
 * SessionManager and PreferencesManager. One provider of each pair feeds the constructor and the
 * other feeds a setter, and each is queried on its own.
 */
package com.torletor.app.features.timeline.feeds;

import accounts.AccountsApiService;
import app.actions.EngagementActions;
import ads.AdImpressionManager;
import analytics.AnalyticsTracker;
import appstate.AppStateManager;
import attribution.AdjustAttributionTracker;
import app.common.base.ViewModelFieldInjector;
import app.common.base.ViewModelInjector;
import kotlinx.coroutines.CoroutineDispatcher;
import app.data.GroupsUpdateService;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.valvolin.FeedService;
import app.timeline.feeds.FeedInteractors;
import app.timeline.feeds.FeedViewModel;
import app.group.GroupRepository;
import app.groups.GroupRelationshipStore;
import infobar.InfoBarController;
import app.navhost.NavHandler;
import app.preferences.PreferencesManager;
import relationships.UserRelationshipsCache;
import app.session.SessionManager;
import app.splash.SplashScreenHelper;
import timelines.api.TimelinesApiService;
import app.video.player.VideoPlayerManager;

public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  /**
   * Holds a GroupRepository, which becomes the first constructor argument, named groupsApiService
   * there.
   */
  private final Provider<GroupRepository> groupsApiServiceProvider;

  private final Provider<AccountsApiService> accountsApiServiceProvider;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TimelinesApiService> timelinesApiServiceProvider;

  /**
   * This PreferencesManager goes to the constructor. The one passed to setPreferencesManager comes
   * from preferencesManagerProvider further down.
   */
  private final Provider<PreferencesManager> preferenceManagerProvider;

  /**
   * Holds a FeedService, passed as the ninth constructor argument.
   */
  private final Provider<FeedService> feedsRepositoryProvider;

  private final Provider<SplashScreenHelper> splashScreenHelperProvider;

  /**
   * Supplies the dispatcher given to the constructor. Which dispatcher it is depends on the
   * binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  /**
   * Supplies the FeedInteractors bundle passed as the twelfth constructor argument.
   */
  private final Provider<FeedInteractors> interactorsProvider;

  private final Provider<GroupsUpdateService> groupsUpdateServiceProvider;

  private final Provider<InfoBarController> infoBarManagerProvider;

  private final Provider<VideoPlayerManager> videoManagerProvider;

  /**
   * Second AccountsApiService provider, used only by the setter after construction. Whether it
   * returns the same object as accountsApiServiceProvider depends on how that binding is scoped.
   */
  private final Provider<AccountsApiService> accountsApiServiceProvider2;

  private final Provider<UserRelationshipsCache> userRelationshipsCacheProvider2;

  private final Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2;

  /**
   * Used only by the setPreferencesManager call.
   */
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider2;

  private final Provider<SessionManager> sessionManagerProvider2;

  /**
   * NavHandler has no constructor parameter and reaches the view model only through
   * setNavHandlerField.
   */
  private final Provider<NavHandler> navHandlerFieldProvider;

  /**
   * Holds EngagementActions, which is handed to setBaseInteractors.
   */
  private final Provider<EngagementActions> baseInteractorsProvider;

  private final Provider<AdImpressionManager> adImpressionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Last of the four providers used only by ViewModelFieldInjector setters.
   */
  private final Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider;

  @Override
  public FeedViewModel get() {
    // The fifteen constructor providers are queried left to right, and all of them are called
    // before any setter runs.
    FeedViewModel instance = newInstance(groupsApiServiceProvider.get(), accountsApiServiceProvider.get(), userRelationshipsCacheProvider.get(), groupRelationshipsCacheProvider.get(), appStateManagerProvider.get(), sessionManagerProvider.get(), timelinesApiServiceProvider.get(), preferenceManagerProvider.get(), feedsRepositoryProvider.get(), splashScreenHelperProvider.get(), coroutineDispatcherProvider.get(), interactorsProvider.get(), groupsUpdateServiceProvider.get(), infoBarManagerProvider.get(), videoManagerProvider.get());
    // The setters run only after the constructor has returned, so the FeedViewModel constructor
    // cannot use any value set here. If a provider throws during this sequence, get throws and the
    // instance is never returned.
    ViewModelInjector.setAccountsApiService(instance, accountsApiServiceProvider2.get());
    ViewModelInjector.setUserRelationshipsCache(instance, userRelationshipsCacheProvider2.get());
    ViewModelInjector.setGroupRelationshipsCache(instance, groupRelationshipsCacheProvider2.get());
    ViewModelInjector.setPreferencesManager(instance, preferencesManagerProvider.get());
    ViewModelInjector.setAppStateManager(instance, appStateManagerProvider2.get());
    ViewModelInjector.setSessionManager(instance, sessionManagerProvider2.get());
    ViewModelInjector.setNavHandlerField(instance, navHandlerFieldProvider.get());
    // From here the setters come from ViewModelFieldInjector instead of ViewModelInjector. The
    // four values set below have no constructor counterpart.
    ViewModelFieldInjector.setBaseInteractors(instance, baseInteractorsProvider.get());
    ViewModelFieldInjector.setAdImpressionManager(instance, adImpressionManagerProvider.get());
    ViewModelFieldInjector.setAnalytics(instance, analyticsProvider.get());
    ViewModelFieldInjector.setAdjustAttributionTracker(instance, adjustAttributionTrackerProvider.get());
    // This is the same object newInstance built, now with all eleven setter values applied.
    return instance;
  }

  /**
   * Private, so the only way to create the factory is through create.
   */
  private FeedViewModel_Factory(Provider<GroupRepository> groupsApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TimelinesApiService> timelinesApiServiceProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<FeedService> feedsRepositoryProvider,
      Provider<SplashScreenHelper> splashScreenHelperProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedInteractors> interactorsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    // Only stores references; no provider is called until get runs.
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
   * Arguments are forwarded by position. Swapping two providers of the same type, such as
   * accountsApiServiceProvider and accountsApiServiceProvider2, would compile but change which
   * object the constructor or a setter receives.
   */
  public static FeedViewModel_Factory create(Provider<GroupRepository> groupsApiServiceProvider,
      Provider<AccountsApiService> accountsApiServiceProvider,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TimelinesApiService> timelinesApiServiceProvider,
      Provider<PreferencesManager> preferenceManagerProvider,
      Provider<FeedService> feedsRepositoryProvider,
      Provider<SplashScreenHelper> splashScreenHelperProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<FeedInteractors> interactorsProvider,
      Provider<GroupsUpdateService> groupsUpdateServiceProvider,
      Provider<InfoBarController> infoBarManagerProvider,
      Provider<VideoPlayerManager> videoManagerProvider,
      Provider<AccountsApiService> accountsApiServiceProvider2,
      Provider<UserRelationshipsCache> userRelationshipsCacheProvider2,
      Provider<GroupRelationshipStore> groupRelationshipsCacheProvider2,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<AppStateManager> appStateManagerProvider2,
      Provider<SessionManager> sessionManagerProvider2,
      Provider<NavHandler> navHandlerFieldProvider,
      Provider<EngagementActions> baseInteractorsProvider,
      Provider<AdImpressionManager> adImpressionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AdjustAttributionTracker> adjustAttributionTrackerProvider) {
    return new FeedViewModel_Factory(groupsApiServiceProvider, accountsApiServiceProvider, userRelationshipsCacheProvider, groupRelationshipsCacheProvider, appStateManagerProvider, sessionManagerProvider, timelinesApiServiceProvider, preferenceManagerProvider, feedsRepositoryProvider, splashScreenHelperProvider, coroutineDispatcherProvider, interactorsProvider, groupsUpdateServiceProvider, infoBarManagerProvider, videoManagerProvider, accountsApiServiceProvider2, userRelationshipsCacheProvider2, groupRelationshipsCacheProvider2, preferencesManagerProvider, appStateManagerProvider2, sessionManagerProvider2, navHandlerFieldProvider, baseInteractorsProvider, adImpressionManagerProvider, analyticsProvider, adjustAttributionTrackerProvider);
  }

  /**
   * Takes only the fifteen constructor values. An instance built here directly lacks the eleven
   * values that get sets afterwards.
   */
  public static FeedViewModel newInstance(GroupRepository groupsApiService,
      AccountsApiService accountsApiService, UserRelationshipsCache userRelationshipsCache,
      GroupRelationshipStore groupRelationshipsCache, AppStateManager appStateManager,
      SessionManager sessionManager, TimelinesApiService timelinesApiService,
      PreferencesManager preferenceManager, FeedService feedsRepository,
      SplashScreenHelper splashScreenHelper, CoroutineDispatcher coroutineDispatcher,
      FeedInteractors interactors, GroupsUpdateService groupsUpdateService,
      InfoBarController infoBarManager, VideoPlayerManager videoManager) {
    return new FeedViewModel(groupsApiService, accountsApiService, userRelationshipsCache, groupRelationshipsCache, appStateManager, sessionManager, timelinesApiService, preferenceManager, feedsRepository, splashScreenHelper, coroutineDispatcher, interactors, groupsUpdateService, infoBarManager, videoManager);
  }
}
